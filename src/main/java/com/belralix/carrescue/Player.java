/*
 * Builds and drives the player's sprite, a 30×30 box with a two-frame animation, plus the rocket
 * (TenLua) and explosion (VuNo) objects it owns. The constructor loads the atlas, builds the run
 * and die animations and adds the rocket to the stage. Each frame, update() picks the animation
 * frame, advances the explosion, moves the sprite from touchpad and arrow keys, then updates the
 * rocket. Lives, bullet power and range are kept here and mirrored into the rocket. The player is
 * also saved to and loaded from the local file player.dat with Java serialization.
 */
package com.belralix.carrescue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.belralix.carrescue.enemy.VuNo;
import com.belralix.carrescue.tenlua.TenLua;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Sprite is not Serializable, so on readPlayer its position, size and region come from Sprite's
 * no-arg constructor rather than the stream. Only the non-transient fields declared here are
 * restored, and the Player constructor does not run.
 */
public class Player extends Sprite implements Serializable {
    public String movement ="";
    /**
     * Default step in world units per update call; the constructor rescales it to the screen
     * height.
     */
    float speed = 0.9f;
    private float stateTime = 0f;
    int mang = 3;
    int sucManhDan =100;
    float tamXaDan = 110;

    public boolean isDeath = false;


    private transient Stage stage;

    /**
     * Transient, so the atlas, animations, rocket and explosion come back null from readPlayer.
     */
    private transient TextureAtlas atlas;
    private transient Animation<TextureRegion> runAnimation;
    private transient Animation<TextureRegion> dieAnimation;
    public transient TenLua tenLua;
    public transient VuNo vuNo;
    public Player(final Vector2 playerPosition, final Stage stage) {
        this.stage=stage;


        // Scales the step with screen height against a 480-pixel base: a 960-pixel-tall screen
        // gives 0.9 × 2 = 1.8 units per call.
        speed = 0.9f * Gdx.graphics.getHeight() / 480f;
        Gdx.app.log("ok "+Gdx.graphics.getHeight(),"speed="+speed);
        atlas=new TextureAtlas(Gdx.files.internal("gfx/nguoi_choi.atlas"));
        Array<TextureRegion> frames=new Array<TextureRegion>();
        for (int i=0;i<2;i++){
            // Cuts the region into 43×36 frames at x = 0 and x = 43; at 0.2 s per frame the looped
            // cycle lasts 0.4 s.
            frames.add(new TextureRegion(atlas.findRegion("nguoi_choi2"),i*43,0,43,36));
        }
        runAnimation = new Animation<TextureRegion>(0.2f, frames);
        frames.clear();
        for (int i=0;i<2;i++){
            frames.add(new TextureRegion(atlas.findRegion("nguoi_choi1"),i*43,0,43,36));
        }
        dieAnimation = new Animation<TextureRegion>(0.2f, frames);
        frames.clear();

        // Origin at (15, 15) is the centre of the 30×30 box, so setRotation turns the sprite in
        // place.
        setBounds(playerPosition.x,playerPosition.y, 30f,30f);

        setOrigin(15f,15f);
        tenLua = new TenLua(this);
        stage.addActor(tenLua);

        // doi no
        vuNo =new VuNo(-100,-100);
        // Copies the rocket's range so getTamXaDan reports what the rocket actually uses.
        tamXaDan =tenLua.tamXa;


    }
        @Override
        public void draw(Batch batch) {
        super.draw(batch);
            try {
                // Drawn after the sprite so the explosion appears on top; a failure is printed and
                // the frame still finishes.
                vuNo.draw(batch);
            }catch (Exception ex){
                ex.printStackTrace();
            }

}

    public void update(Touchpad touchpad, boolean blocked, float delta) {

       try{
           //check sống chết
        if(!isDeath) setRegion(runAnimation.getKeyFrame(stateTime,true));
        else setRegion(dieAnimation.getKeyFrame(stateTime,true));
        // stateTime keeps growing and is not reset on death, so the die animation starts at
        // whatever point in its loop stateTime has reached.
        stateTime+=delta;

        //      doi no
           vuNo.update(delta);

            // A horizontal move needs |y| < 0.5: a knob at (0.8, 0.6) fails both x branches and
            // moves the player up.
            if ((touchpad.getKnobPercentX() != 0 | touchpad.getKnobPercentY() != 0) & !blocked) {
                if ((touchpad.getKnobPercentX() > 0)&(Math.abs(touchpad.getKnobPercentY())<0.5)) {
                    setX(getX() + speed);
                    movement="right";
                    setRotation(0);


                } else if ((touchpad.getKnobPercentX() < 0)&(Math.abs(touchpad.getKnobPercentY())<0.5)) {
                    setX(getX() - speed );
                    movement ="left";
                    setRotation(180);

                } else if (touchpad.getKnobPercentY() > 0) {
                    setY(getY()+speed);
                    movement="up";
                    setRotation(90);

                } else if (touchpad.getKnobPercentY() < 0) {
                    setY(getY()-speed);
                    movement="down";
                    setRotation(-90);

                }
            }

           // dieu khien bang phim
           if (Gdx.input.isKeyPressed(Input.Keys.DPAD_LEFT) & !blocked){
               setX(getX()-speed);
               movement="left";
               setRotation(180);

           }
           else if (Gdx.input.isKeyPressed(Input.Keys.DPAD_RIGHT) & !blocked){
               setX(getX()+speed);
               movement="right";
               setRotation(0);
           }
           else if(Gdx.input.isKeyPressed(Input.Keys.DPAD_DOWN) & !blocked){
               setY(getY()-speed);
               movement="down";
               setRotation(-90);
           }
           else if(Gdx.input.isKeyPressed(Input.Keys.DPAD_UP) & !blocked){
               setY(getY()+speed);
               movement="up";
               setRotation(90);
           }

        // The rocket is updated last, so it sees this call's position and rotation.
        tenLua.update(delta);
       }catch (Exception ex){
           ex.printStackTrace();
       }
    }

    public void hoiSinhViTri(){
        // The die animation keeps playing for about 2.5 s before isDeath clears, on the render
        // thread.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                // Sets the position to its own current coordinates, so the sprite does not move.
                setPosition(new Vector2(getX(),getY()));
                isDeath = false;
            }
        }, 2.5f);

   }
    /**
     * Takes one speed step back against the last recorded direction; an empty movement changes
     * nothing. The == checks match because movement is only ever assigned string literals.
     */
    public void reAdjust(){
        if(movement=="up") setY(getY()-speed);
        if(movement=="down") setY(getY()+speed);
        if(movement=="right") setX(getX()-speed);
        if(movement=="left") setX(getX()+speed);
    }

    public static void savePlayer(Player player) throws IOException {
        FileHandle fileHandle= Gdx.files.local("player.dat");
        try{
            // Passing false overwrites player.dat. A failure is printed and handed to the caller,
            // so the save message follows only a save that worked.
            fileHandle.writeBytes(selialize(player),false);
        }catch (Exception ex){
            System.out.print(ex.toString());
            throw new IOException(ex);
        }
        System.out.println("Saving player ..");
    }

    public static Player readPlayer() throws IOException, ClassNotFoundException {

        FileHandle fileHandle= Gdx.files.local("player.dat");
        byte[] bytes=fileHandle.readBytes();
        // A ClassCastException follows if the stored object is not a Player.
        return (Player) deselialize(bytes);
    }

    private static byte[] selialize(Object obj) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream=new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(obj);
        return byteArrayOutputStream.toByteArray();
    }
    public static Object deselialize(byte[] bytes) throws IOException, ClassNotFoundException {
        ByteArrayInputStream byteArrayInputStream=new ByteArrayInputStream(bytes);
        ObjectInputStream objectInputStream=new ObjectInputStream(byteArrayInputStream);
        return objectInputStream.readObject();
    }

    public Vector2 getPosition(){
            // Returns a new vector, so changing it does not move the sprite.
            return new Vector2(getX(),getY());
    }
    public void setPosition(Vector2 vector2){
            setPosition(vector2.x,vector2.y);
    }

    public Rectangle getBounds() {
        return getBoundingRectangle();
    }

    public int getMang() {
        return mang;
    }

    public void setMang(int mang) {
        this.mang = mang;
    }

    public int getSucManhDan() {
        return sucManhDan;
    }

    public void setSucManhDan(int sucManhDan) {
        this.sucManhDan = sucManhDan;
        // Also writes the value into the rocket so both stay in step; setTamXaDan does the same
        // for range.
        tenLua.sucManh=sucManhDan;
    }

    public float getTamXaDan() {
        return tamXaDan;
    }

    public void setTamXaDan(float tamXaDan) {
        this.tamXaDan = tamXaDan;
        tenLua.tamXa=tamXaDan;
    }

    public void dispose() {
        // The atlas holds the textures behind both animations, so they stop working once it is
        // disposed.
        atlas.dispose();
        tenLua.dispose();
        vuNo.dispose();
    }
}
