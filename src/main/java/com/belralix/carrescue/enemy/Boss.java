package com.belralix.carrescue.enemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.belralix.carrescue.Player;
import com.belralix.carrescue.cons.ViTri;

import java.util.Random;

/**
 * Scene2d actor for one boss. The level picks its atlas, animation, size and attack pattern, and
 * it fires a fixed pool of VienDan bullets added to the stage.
 */
public class Boss extends Actor {

	/**
	 * Each timeCountN adds up delta until its threshold (0.5, 2, 0.5, 6.1, 2.5 s) and then resets.
	 * Starting at the threshold makes the first tick fire on the first update. Each worldTimerN
	 * drops by one per tick and stops at 0.
	 */
	private float timeCount = 0.5f, worldTimer = 3600, timeCount2 = 2, worldTimer2 = 3600,
			timeCount3 = 0.5f, worldTimer3 = 3600, timeCount4 = 6.1f, worldTimer4 = 3600, timeCount5 = 2.5f, worldTimer5 = 3600;

	public boolean isDeath;
	// lấy thông tin người chơi
	private Player player;
	public  VuNo vuNo;
	public VienDan[] vienDan;
	// ảnh
	private TextureAtlas atlas;
	// chuyển động đối với ảnh : là 1 mảng Texture
	private Animation<TextureRegion> bossAnimation,bossStand;

	// thời gian dùng để lấy khung hình của animation
	private float stateTimer;
	// boss là 1 hình ảnh angle và có ảnh hình vuông
	public Sprite bossSprite;

	// boss có đang trong tầm bắn hay không
	public boolean isBan = false;
	// 0: đang di chuyển, 1: đứng yên
	int trangThai=0;

	// độ sâu của boss cách so với người chơi
	// mục đích : nếu boss ở rất xa người chơi thì không cho boss bắn đạn
	// giới hạn tầm nhìn, càng cách xa thì càng không bắn được
	int tamNhin = 200;
	/**
	 * banDanToa always uses vienDan[0..2], so the pool must hold at least three bullets.
	 */
	int maxDan = 3;

	// bước di chuyển của boss theo trục x, y
	float stepX, stepY;
	// độ dời của điểm đích viên đạn so với tâm boss, theo công thức
	// offsetX^2 + offsetY^2 = R^2
	float offsetX, offsetY;

	// máu của boss
	public int mau = 300;
	// cấp độ boss
	int lever =1;

	/**
	 * Only levels 1 to 4 build an animation and a sprite. Any other level only loads the atlas.
	 */
	public Boss(int lever, int mau, float cordX, float cordY, Stage stage,Player player) {
		this.lever = lever;
		this.player =player;
		this.mau = mau;
		// boss là 1 sprite
	
		if (lever == 1) {
			atlas = new TextureAtlas("gfx/tank.atlas");
			Array<TextureRegion> animationArray = new Array<TextureRegion>();
			for (int i = 0; i < 6; i++) {
				// The run strip is cut into six 32x32 frames stacked vertically, at y = 0, 32, ...
				// 160.
				animationArray.add(new TextureRegion(atlas.findRegion("tank_run"), 0, i * 32, 32, 32));
			}
			bossAnimation = new Animation<TextureRegion>(0.2f, animationArray);
			// Animation keeps its own copy of the frames, so the list can be cleared and reused
			// for the next animation.
			animationArray.clear();
			
			for (int i = 0; i < 1; i++) {
				animationArray.add(new TextureRegion(atlas.findRegion("tank_stand"), 0, i * 32, 32, 32));
			}
			// A single standing frame, so the 5 s frame time has no visible effect.
			bossStand = new Animation<TextureRegion>(5f, animationArray);
			animationArray.clear();
			bossSprite = new Sprite(bossAnimation.getKeyFrame(stateTimer, true));
			setBounds(cordX, cordY, 30, 30);
			setOrigin(15, 15);
		} else if (lever == 2) {
			atlas = new TextureAtlas("gfx/boss.atlas");
			Array<TextureRegion> animationArray = new Array<TextureRegion>();
			// Frames for this level sit side by side, at x = 0 and 27.
			for (int i = 0; i < 2; i++) {
				animationArray.add(new TextureRegion(atlas.findRegion("boss_lv2"), i * 27, 0, 27, 25));
			}
			bossAnimation = new Animation<TextureRegion>(0.25f, animationArray);
			animationArray.clear();
			bossSprite = new Sprite(bossAnimation.getKeyFrame(stateTimer, true));
			setBounds(cordX, cordY, 27, 25);
			// boss lever cao b ắn được 3 viên mỗi lần
			maxDan =3;

		}

		else if (lever == 3) {
			atlas = new TextureAtlas("gfx/boss.atlas");
			Array<TextureRegion> animationArray = new Array<TextureRegion>();
			for (int i = 0; i < 5; i++) {
				animationArray.add(new TextureRegion(atlas.findRegion("boss_dan_toa"), 0, i * 20, 20, 20));
			}
			bossAnimation = new Animation<TextureRegion>(0.2f, animationArray);
			animationArray.clear();
			bossSprite = new Sprite(bossAnimation.getKeyFrame(stateTimer, true));
			setBounds(cordX, cordY, 20, 20);
		}else 	if (lever == 4) {
			atlas = new TextureAtlas("gfx/boss.atlas");
			Array<TextureRegion> animationArray = new Array<TextureRegion>();
			for (int i = 0; i < 3; i++) {
				animationArray.add(new TextureRegion(atlas.findRegion("boss_lv4"), i * 66, 0, 66, 85));
			}
			bossAnimation = new Animation<TextureRegion>(0.2f, animationArray);
			animationArray.clear();
			bossSprite = new Sprite(bossAnimation.getKeyFrame(stateTimer, true));
			setBounds(cordX, cordY, 66, 85);
			// boss lever cao b ắn được 3 viên mỗi lần
			maxDan =3;
			// This level sees farther, so it draws and fires from 350 instead of 200.
			tamNhin = 350;
		} else {
			atlas = new TextureAtlas("gfx/boss.atlas");
		}

		vienDan = new VienDan[maxDan]; 		
		for (int i = 0; i < vienDan.length; i++) {
			vienDan[i] = new VienDan(ViTri.POSITION_ENEMY);
			// (-100, -100) marks a bullet as idle. The level 1 and level 4 attacks only relaunch
			// bullets whose x is -100.
			vienDan[i].setPosition(-100, -100);
			stage.addActor(vienDan[i]);
		}
		// The explosion starts off-screen until it is moved into place.
		vuNo = new VuNo(-600, -700);

	}

	/**
	 * The boss is moved off-screen one second later. The wait runs as a timer task, so the caller
	 * is not blocked and the move happens on the render thread. positionChanged moves the sprite
	 * with it.
	 */
	public void hySinh() {
		// sau 1 giay de player kip xoa xac boss
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				setPosition(-600, -700);
			}
		}, 1);
	}

	public void draw(Batch batch) {
		// The boss and explosion are drawn only while the player's y is within tamNhin of the
		// boss's vertical centre. Bullets are always drawn.
		if((Math.abs(player.getY() - getY() - getHeight() / 2))<tamNhin){
			bossSprite.draw(batch);
			// vẽ vụ nổ
			try {
				vuNo.draw(batch);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (int i = 0; i < maxDan; i++) {
			vienDan[i].draw(batch);

		}
	}

	// dể đưa thời gian và player vào
	public void capNhatBanDan(Player player, float delta) {
		// The range check uses the stored player, while aiming uses the player passed in.
		if((Math.abs(this.player.getY() - getY() - getHeight() / 2))<tamNhin)
		{
			vuNo.update(delta);
			// Only level 1 switches between running and standing frames through getFrame. The
			// other levels loop one animation.
			if (lever == 1) {
				banTenLua(player.getPosition().x + player.getWidth() / 2, player.getPosition().y + player.getHeight() / 2,
						delta);
				bossSprite.setRegion(getFrame());
				stateTimer = stateTimer + delta;
			} else if (lever == 2) {
				bossSprite.setRegion(bossAnimation.getKeyFrame(stateTimer, true));
				stateTimer = stateTimer + delta;
				banDanToa(player.getPosition().x + player.getWidth() / 2, player.getPosition().y + player.getHeight() / 2,
					delta);
			} else if (lever == 3) {
				bossSprite.setRegion(bossAnimation.getKeyFrame(stateTimer, true));
				stateTimer = stateTimer + delta;
				banDanToa(player.getPosition().x + player.getWidth() / 2, player.getPosition().y + player.getHeight() / 2,
					delta);

			}else if (lever == 4) {
				bossSprite.setRegion(bossAnimation.getKeyFrame(stateTimer, true));
				stateTimer = stateTimer + delta;
				banTenLua(player.getPosition().x + player.getWidth() / 2, player.getPosition().y + player.getHeight() / 2,
					delta);
			}
		}
	}

	// tính điểm đích của đạn theo phương trình x² + y² = R²
	public void banDanToa(float player_posX, float player_posY, float delta) {
		// mục đích để hàm này khỏi chạy vô tội vạ sau khi đã bị giết
		if (!isDeath) {
			// Every 0.5 s this rechecks whether the player is in range. Between checks isBan keeps
			// its last value.
			timeCount = timeCount + delta;
			if (timeCount >= 0.5) {
				if (worldTimer > 0)
					worldTimer = worldTimer - 1;

				// áp dụng độ sâu và khoảng cách bắn để bắn khi ăn player
				isBan = ((Math.abs(player_posY - bossSprite.getY()) < tamNhin) & (Math.abs(player_posX - bossSprite.getX()) < tamNhin));
				if (isBan) {
					Gdx.app.log("ok y=" + player_posY + " va " + getY(), " true x=" + player_posX + " va y=" + getY());
				} else
					Gdx.app.log("ok y=" + player_posY + " va " + getY(), " false x=" + player_posX + " va y=" + getY());
				timeCount = 0;
			}

			// khoi dong my may gun boss
			if (isBan) {
				// do lon giua 2 viên đạn
				timeCount5 = timeCount5 + delta;
				// While in range, a three-bullet spread is fired every 2.5 s.
				if (timeCount5 >= 2.5) {
					if (worldTimer5 > 0)
						worldTimer5 = worldTimer5 - 1;
					// (x,y)-bossSprite.getX() +... ha`la` trung te^m boss
					float posBossCentreX = bossSprite.getX() + bossSprite.getWidth() / 2;
					float posBossCentreY = bossSprite.getY() + bossSprite.getHeight() / 2;

					// The target is the point 160 from the boss centre toward the player (25600 =
					// 160²). For example, a player 300 right and 400 up gives offsetY =
					// 160*400/500 = 128 and offsetX = sqrt(25600 - 16384) = 96. If the player is
					// exactly at the centre, the denominator is 0 and the offsets become NaN.
					float nguocDauOx = (posBossCentreY - player_posY);
					float nguocDauOy = (player_posX - posBossCentreX);
					if (player_posX > posBossCentreX) {
						offsetY = (float) (-(160 * nguocDauOx) / Math
								.sqrt((nguocDauOx * nguocDauOx) + (nguocDauOy * nguocDauOy)));
						offsetX = (float) (Math.sqrt(25600 - (160 * 160 * nguocDauOx * nguocDauOx)
								/ ((nguocDauOx * nguocDauOx) + (nguocDauOy * nguocDauOy))));

					} else {
						offsetY = (float) (-(160 * nguocDauOx) / Math
								.sqrt((nguocDauOx * nguocDauOx) + (nguocDauOy * nguocDauOy)));
						offsetX = (float) -(Math.sqrt(25600 - (160 * 160 * nguocDauOx * nguocDauOx)
								/ ((nguocDauOx * nguocDauOx) + (nguocDauOy * nguocDauOy))));
					}
					float mucTieuX = posBossCentreX + offsetX;
					float mucTieuY = posBossCentreY + offsetY;

					// Every bullet is restarted from the boss corner, whether or not it was still
					// flying.
					for (int i = 0; i < maxDan; i++) {
						// vì không set Region cho nó được
						vienDan[i].vienDanSprite.setPosition(bossSprite.getX(),bossSprite.getY());
					}
					// dua vao chenh lech toa do cua my , nguoi de chon ra huong ban con dan
					if (Math.abs(bossSprite.getX() - player_posX) > Math.abs(bossSprite.getY() - player_posY)) {
						vienDan[0].danBay(posBossCentreX, posBossCentreY, mucTieuX, mucTieuY, 2.5f);
						vienDan[1].danBay(posBossCentreX, posBossCentreY, mucTieuX, mucTieuY - 85, 2.5f);
						vienDan[2].danBay(posBossCentreX, posBossCentreY, mucTieuX, mucTieuY + 85, 2.5f);
					} else {
						vienDan[0].danBay(posBossCentreX, posBossCentreY, mucTieuX, mucTieuY, 2.5f);
						vienDan[1].danBay(posBossCentreX, posBossCentreY, mucTieuX - 85, mucTieuY, 2.5f);
						vienDan[2].danBay(posBossCentreX, posBossCentreY, mucTieuX + 85, mucTieuY, 2.5f);
					}
					timeCount5 = 0;
				}

			}
		}
	}

	// ban tấn công thẳng dựa vào isBan
	public void banTenLua(float px, float py, float delta) {
		if (!isDeath) {

			// thời gian
			timeCount = timeCount + delta;
			if (timeCount >= 0.5) {
				if (worldTimer > 0)
					worldTimer = worldTimer - 1;

				// This check uses the actor position, while banDanToa uses the sprite position.
				isBan = ((Math.abs(py - getY()) < tamNhin) & (Math.abs(px - getX()) < tamNhin));
				timeCount = 0;

			}

			// cập nhật theo cấp độ boss
			if (lever == 1) {
				updateBossLv1(px, py, delta);
			} else if (lever == 4) {
				capNhatTrucThang_Lv4(px, py, delta);
			}
		}
	}
	
	
	/**
	 * Level 4 attack. While in range, every 0.5 s each idle bullet is aimed at the point 220 from
	 * the boss centre toward the player (48400 = 220²). Every 6.1 s the boss also runs a 6 s move
	 * out and back.
	 */
	public void capNhatTrucThang_Lv4(float player_posX,float player_posY,float delta) {
		if (isBan) {
			// do lon giua 2 viên đạn
			timeCount3 = timeCount3 + delta;
			if (timeCount3 >= 0.5) {
				if (worldTimer3 > 0)
					worldTimer3 = worldTimer3 - 1;
				for (int i = 0; i < maxDan; i++) {
					if (vienDan[i].vienDanSprite.getX() == -100) {
						// (x,y)-bossSprite.getX() +... ha`la` trung te^m boss
						final float posBossCentreX = getX() + getWidth() / 2;
						final float posBossCentreY = getY() + getHeight() / 2;

						float nguocDauOx = (posBossCentreY - player_posY);
						float nguocDauOy = (player_posX - posBossCentreX);
						if (player_posX > posBossCentreX) {
							offsetY = (float) (-(220 * nguocDauOx) / Math
									.sqrt((nguocDauOx * nguocDauOx) + (nguocDauOy * nguocDauOy)));
							offsetX = (float) (Math.sqrt(48400 - (220 * 220 * nguocDauOx * nguocDauOx)
									/ ((nguocDauOx * nguocDauOx) + (nguocDauOy * nguocDauOy))));

						} else {
							// tính toán ra độ dời
							offsetY = (float) (-(220 * nguocDauOx) / Math
									.sqrt((nguocDauOx * nguocDauOx) + (nguocDauOy * nguocDauOy)));
							offsetX = (float) -(Math.sqrt(48400 - (220 * 220 * nguocDauOx * nguocDauOx)
									/ ((nguocDauOx * nguocDauOx) + (nguocDauOy * nguocDauOy))));
						}
						final float mucTieuX = posBossCentreX + offsetX;
						final float mucTieuY = posBossCentreY + offsetY;
						vienDan[i].vienDanSprite.setPosition(getX(),getY());
						vienDan[i].danBay(posBossCentreX, posBossCentreY, mucTieuX, mucTieuY, 1.9f);
					}
						
				}
				timeCount3 = 0;
			
			}
			//lên xuống mỗi 6.1s
			timeCount4 = timeCount4 + delta;
			if (timeCount4 >= 6.1) {
				if (worldTimer4 > 0)
					worldTimer4 = worldTimer4 - 1;
				// Snaps to the home spot before each cycle, so a drifted position does not carry
				// over.
				setPositionXY(0, 2145);
				
				MoveToAction moveToAction = new MoveToAction();
				// sẽ di chuyển đến vị trí ngẫu nhiên
				 Random r = new Random();
				// nextInt(184) gives 0..183, so the target y is 2400 - (232..415), between 1985
				// and 2168.
				moveToAction.setPosition(90, 2400 - (r.nextInt(184) + 232));				
				moveToAction.setDuration(3);
				addAction(moveToAction);
				 
				// The return move starts after the 3 s outward move. Both together take 6 s, which
				// is less than the 6.1 s cycle.
				Timer.schedule(new Timer.Task() {
					
					@Override
					public void run() {
						MoveToAction moveToAction = new MoveToAction();
						moveToAction.setPosition(0, 2145);
						moveToAction.setDuration(3);
						addAction(moveToAction);
					}
				},3);
				timeCount4 = 0;
			}
	}
	}

	
	/**
	 * Level 1 attack and movement. Every 2 s it fires idle bullets 220 toward the player, turns
	 * the sprite to face the player and picks a new step. Out of range it stands still with the
	 * standing frame.
	 */
	public void updateBossLv1(float player_posX, float player_posY, float delta) {
		if (isBan) {
			trangThai = 0;
			timeCount2 = timeCount2 + delta;
			if (timeCount2 >= 2) {
				if (worldTimer2 > 0)
					worldTimer2 = worldTimer2 - 1;

				for (int i = 0; i < maxDan; i++) {
					if (vienDan[i].getX() == -100) {
						// (x,y)-bossSprite.getX() +... ha`la` trung te^m boss
						final float posBossCentreX = getX() + getWidth() / 2;
						final float posBossCentreY = getY() + getHeight() / 2;

						float nguocDauOx = (posBossCentreY - player_posY);
						float nguocDauOy = (player_posX - posBossCentreX);
						if (player_posX > posBossCentreX) {
							offsetY = (float) (-(220 * nguocDauOx) / Math
									.sqrt((nguocDauOx * nguocDauOx) + (nguocDauOy * nguocDauOy)));
							offsetX = (float) (Math.sqrt(48400 - (220 * 220 * nguocDauOx * nguocDauOx)
									/ ((nguocDauOx * nguocDauOx) + (nguocDauOy * nguocDauOy))));

						} else {
							// tính toán ra độ dời
							offsetY = (float) (-(220 * nguocDauOx) / Math
									.sqrt((nguocDauOx * nguocDauOx) + (nguocDauOy * nguocDauOy)));
							offsetX = (float) -(Math.sqrt(48400 - (220 * 220 * nguocDauOx * nguocDauOx)
									/ ((nguocDauOx * nguocDauOx) + (nguocDauOy * nguocDauOy))));
						}
						final float mucTieuX = posBossCentreX + offsetX;
						final float mucTieuY = posBossCentreY + offsetY;
						vienDan[i].danBay(posBossCentreX, posBossCentreY, mucTieuX, mucTieuY, 1.9f);
					}
				}

				// tính góc quay
				float gtconOy = player_posY - getY();
				float gtconOx = player_posX - getX();

				// This is the angle from the vertical axis, 0..90°. A purely horizontal offset
				// gives 90°.
				double tanIa = Math.atan(((Math.abs(gtconOx)) / (Math.abs(gtconOy))));
				// đoi sang doi so do
				tanIa = Math.toDegrees(tanIa);
				// A player directly above gives rotation 180. A player directly below gives 0.
				if (gtconOy > 0) {
					if (gtconOx < 0)
						// gtconOx < 0 truc o duong
						bossSprite.setRotation((float) tanIa + 180);// 180 ban dau con boss day
					else
						bossSprite.setRotation(-(float) tanIa + 180);// 180 ban dau con boss day
				} else {
					if (gtconOx < 0)
						bossSprite.setRotation(180 - ((float) tanIa + 180));
					else
						bossSprite.setRotation((float) tanIa + 180 - 180);
				}

				// Ham k duoc dinh nghia khi gtconOy = 0
				float m = gtconOx / gtconOy;
				if (gtconOx > 0) {
					if (gtconOy > 0) {
						if (Math.abs(m) > 1) {
							stepY = 1;
							stepX = m;
						} else {
							stepX = 1;
							stepY = 1 / m;
						}
					} else {
						if (Math.abs(m) > 1) {
							// dung nguoc lai
							stepY = -1;
							stepX = -m;
						} else {
							stepX = 1;
							stepY = 1 / m;
						}

					}
				} else {
					if (gtconOy > 0) {
						if (Math.abs(m) > 1) {
							stepY = 1;
							stepX = m;
						} else {
							stepX = -1;
							stepY = -1 / m;
						}

					} else {
						if (Math.abs(m) > 1) {
							// dung nguoc lai
							stepY = -1;
							stepX = -m;
						} else {
							stepX = -1;
							stepY = -1 / m;
						}

					}

				}
				// A ratio above 3 (closer than about 18° to an axis, including pure horizontal or
				// vertical, where the step is infinite) stops the boss. For example, dx = 100 and
				// dy = 20 give stepX = 5, so the boss stands still.
				if ((Math.abs(stepX) > 3 | Math.abs(stepY) > 3)) {
					stepX = 0;
					stepY = 0;
				}
				timeCount2 = 0;
			}

			// di chuyển nửa bước mỗi lần cập nhật
			moveRelativeXY((stepX /2), (stepY/2));
		} else {
			trangThai = 1;
		}

	}

	public void moveRelativeXY(float addX, float addY) {
		setPosition(getX() + addX, getY() + addY);
	}

	public TextureRegion getFrame() {
		if (trangThai == 0) {
			// giúp update ảnh khi di chuyển boss
			return bossAnimation.getKeyFrame(stateTimer, true);
		} else
			return bossStand.getKeyFrame(stateTimer, false);
	}
	
	// đặt vị trí cho cả actor và sprite
	public void setPositionXY(float x, float y) {
		// setPosition only calls positionChanged when the value changes, so the sprite is set
		// explicitly as well.
		setPosition(x, y);
		bossSprite.setPosition(x, y);
	}
	@Override
	protected void positionChanged() {
		// Keeps the sprite on the actor for every move, including MoveToAction and moveRelativeXY.
		bossSprite.setPosition(getX(), getY());
		super.positionChanged();
	}

	public void dispose() {
		atlas.dispose();
		for (int i = 0; i < vienDan.length; i++) {
			vienDan[i].dispose();
		}
		vuNo.dispose();
	}
}
