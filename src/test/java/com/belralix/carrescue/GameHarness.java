/*
 * Runs MainGame for tests on libGDX's headless backend, with Gdx.gl, graphics, input, audio and
 * net swapped for the test versions below before game.create runs. A frame happens only while
 * frames() has left a latch above zero: each render snapshots the keys pressed since the last
 * frame, runs one game frame and counts the latch down. Test code reaches the game thread through
 * call(), which posts a runnable and waits for it. Anything thrown on the game thread is kept in
 * failure and rethrown on the test thread by the constructor, frames() or call().
 */
package com.belralix.carrescue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessApplicationLogger;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.belralix.carrescue.ads.AdsInterstialHandler;
import com.belralix.carrescue.dialog.CrossPlatformInterface;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/**
 * Runs MainGame on libGDX's headless backend the way the phone runs it: an 800x480 screen, a GL
 * stand-in that answers success, keys that a test holds down, and a net that records the links it
 * is handed. Frames run only when a test asks for them, 1/60 s of game time each.
 */
class GameHarness {
    final MainGame game;
    /**
     * Keys reported as held; the test thread writes them and the game thread reads them, hence a
     * concurrent set.
     */
    final Set<Integer> keysDown = ConcurrentHashMap.newKeySet();
    /** Keys pressed since the last frame: the next frame sees them as just pressed. */
    final Set<Integer> keysPressed = ConcurrentHashMap.newKeySet();
    /** Textures and sounds that were made and not yet disposed. */
    final AtomicInteger liveTextures = new AtomicInteger();
    final AtomicInteger liveSounds = new AtomicInteger();
    /**
     * Replaced whole at the start of each frame and read by isKeyJustPressed, so one hold() is
     * just pressed in its first frame only: hold(BACK, 3) gives one just-pressed frame and two
     * held ones.
     */
    private volatile Set<Integer> keysJustPressed = Set.of();
    final List<String> openedLinks = new CopyOnWriteArrayList<>();
    final List<String> log = new CopyOnWriteArrayList<>();
    /**
     * Counted down by the wrapping listener's dispose, once the headless loop has ended.
     */
    final CountDownLatch exited = new CountDownLatch(1);
    private final HeadlessApplication app;
    /**
     * The first throwable from the game thread not yet rethrown; later ones are dropped until
     * rethrow clears it.
     */
    private final AtomicReference<Throwable> failure = new AtomicReference<>();
    /**
     * Starts at zero so render runs no frame until frames() replaces it; volatile because the test
     * thread replaces it and the game thread reads it.
     */
    private volatile CountDownLatch framesLeft = new CountDownLatch(0);

    GameHarness(AdsInterstialHandler ads, CrossPlatformInterface rewarded) throws Exception {
        game = new MainGame(ads, rewarded);
        CountDownLatch created = new CountDownLatch(1);
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        app = new HeadlessApplication(new ApplicationAdapter() {
            @Override
            public void create() {
                // Installed on the game thread before game.create loads anything, so every
                // texture, sound and link of the game passes through these versions.
                Gdx.gl = Gdx.gl20 = glStandIn(liveTextures);
                Gdx.graphics = new ScreenGraphics();
                Gdx.input = new HeldKeysInput();
                Gdx.audio = new CountedAudio();
                Gdx.net = new HeadlessNet(config) {
                    @Override
                    public boolean openURI(String uri) {
                        return openedLinks.add(uri);
                    }
                };
                // guarded keeps a failing create from skipping countDown; its error is rethrown at
                // the end of the constructor instead of waiting out the 30 s.
                guarded(game::create);
                created.countDown();
            }

            @Override
            public void render() {
                // With no frame asked for, the loop still calls render but the game stands still,
                // so game time moves only through frames().
                if (framesLeft.getCount() > 0) {
                    keysJustPressed = Set.copyOf(keysPressed);
                    keysPressed.clear();
                    // A frame that throws still counts down, so frames() returns and rethrows
                    // rather than timing out.
                    guarded(game::render);
                    framesLeft.countDown();
                }
            }

            @Override
            public void dispose() {
                exited.countDown();
            }
        }, config);
        app.setApplicationLogger(new RecordingLogger());
        if (!created.await(30, TimeUnit.SECONDS)) {
            throw new AssertionError("the game did not start");
        }
        rethrow();
    }

    /** Runs the given number of frames and waits for them. */
    void frames(int count) throws Exception {
        framesLeft = new CountDownLatch(count);
        // Waits one second per frame plus 30, so frames(10) waits at most 40 s; on a timeout with
        // an error already caught, that error is rethrown instead of the timeout message.
        if (!framesLeft.await(count + 30, TimeUnit.SECONDS) && failure.get() == null) {
            throw new AssertionError("frames did not run");
        }
        rethrow();
    }

    /** Runs the code on the game thread, between frames, and hands back its result. */
    <T> T call(Callable<T> code) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        // done counts down even when the code throws, so the caller gets the error from rethrow
        // rather than a timeout.
        app.postRunnable(() -> {
            guarded(() -> result.set(code.call()));
            done.countDown();
        });
        if (!done.await(30, TimeUnit.SECONDS)) {
            throw new AssertionError("the game thread did not answer");
        }
        rethrow();
        return result.get();
    }

    /** The counts once the game thread has done what it was asked before, disposals included. */
    int liveTextures() throws Exception {
        return call(liveTextures::get);
    }

    int liveSounds() throws Exception {
        return call(liveSounds::get);
    }

    void run(ThrowingRunnable code) throws Exception {
        call(() -> {
            code.run();
            return null;
        });
    }

    /** Touches the middle of the actor through the screen's input processor, as a finger would. */
    void tap(Actor actor) throws Exception {
        run(() -> {
            // The actor's center goes from its own coordinates to stage coordinates and then to
            // screen coordinates, whose y axis points down, as the input processor takes them.
            Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
            actor.getStage().stageToScreenCoordinates(point);
            InputProcessor input = Gdx.input.getInputProcessor();
            input.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
            input.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
        });
        // One frame lets the screen act on what the tap changed, such as a switch of screen,
        // before the test looks.
        frames(1);
    }

    /** Holds a key down for the given number of frames. */
    void hold(int key, int frameCount) throws Exception {
        keysDown.add(key);
        // Added to keysPressed once only, so the key is just pressed in the first frame and held
        // in all frameCount frames; it is released only after they have run.
        keysPressed.add(key);
        frames(frameCount);
        keysDown.remove(key);
    }

    /** The first actor of the type on the stage that takes input now, or null. */
    <T extends Actor> T find(Class<T> type, Predicate<T> test) throws Exception {
        // The current input processor is taken to be a Stage; any other processor makes the cast
        // throw on the game thread, and call rethrows it.
        return call(() -> search(((Stage) Gdx.input.getInputProcessor()).getRoot(), type, test));
    }

    TextButton button(String text) throws Exception {
        // Buttons must match their whole text, while labels below match by prefix, so label("X 3")
        // would also find "X 30".
        return find(TextButton.class, b -> b.getText().toString().equals(text));
    }

    Label label(String start) throws Exception {
        return find(Label.class, l -> l.getText().toString().startsWith(start));
    }

    void exit() throws Exception {
        app.exit();
        exited.await(30, TimeUnit.SECONDS);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    static void setField(Object owner, String name, Object value) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    static <T extends Actor> T search(Group group, Class<T> type, Predicate<T> test) {
        // Depth first in child order: an actor is tested before its own children, so an outer
        // match wins over one nested inside it.
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child) && test.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Group) {
                T found = search((Group) child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void guarded(ThrowingRunnable code) {
        try {
            code.run();
        } catch (Throwable t) {
            // compareAndSet keeps only the first error; a later one is lost while the first waits
            // to be rethrown.
            failure.compareAndSet(null, t);
        }
    }

    private void rethrow() throws Exception {
        Throwable t = failure.getAndSet(null);
        if (t instanceof Exception) {
            throw (Exception) t;
        } else if (t != null) {
            throw new AssertionError(t);
        }
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }

    /**
     * GL calls do nothing; shaders compile and link, and report no attributes or uniforms. Each
     * texture made adds one to the count and each one deleted takes one off.
     */
    static GL20 glStandIn(AtomicInteger textures) {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glGenTexture") || name.equals("glDeleteTexture")) {
                        textures.addAndGet(name.equals("glGenTexture") ? 1 : -1);
                    }
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        int parameter = (Integer) args[1];
                        // GL_COMPILE_STATUS and GL_LINK_STATUS get 1 written at index 0; any other
                        // parameter, such as the count of active uniforms, gets 0.
                        boolean success = parameter == GL20.GL_COMPILE_STATUS || parameter == GL20.GL_LINK_STATUS;
                        ((IntBuffer) args[2]).put(0, success ? 1 : 0);
                        return null;
                    }
                    Class<?> type = method.getReturnType();
                    if (type == int.class) {
                        // Create and generate calls answer 1, so each shader, program and texture
                        // gets that same nonzero handle; other int queries answer 0.
                        return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
                    }
                    if (type == boolean.class) {
                        return false;
                    }
                    return type == float.class ? 0f : null;
                });
    }

    /**
     * A fixed 800 by 480 screen and a fixed delta of 1/60 s make each frame move the game the same
     * amount however long it really took.
     */
    static class ScreenGraphics extends MockGraphics {
        @Override
        public int getWidth() {
            return 800;
        }

        @Override
        public int getHeight() {
            return 480;
        }

        @Override
        public int getBackBufferWidth() {
            return 800;
        }

        @Override
        public int getBackBufferHeight() {
            return 480;
        }

        @Override
        public float getDeltaTime() {
            return 1 / 60f;
        }
    }

    /**
     * An inner class so it reads the harness's key sets; it keeps the processor the screen set,
     * since find and tap reach the stage through getInputProcessor.
     */
    class HeldKeysInput extends MockInput {
        private InputProcessor processor;

        @Override
        public boolean isKeyPressed(int key) {
            return keysDown.contains(key);
        }

        @Override
        public boolean isKeyJustPressed(int key) {
            return keysJustPressed.contains(key);
        }

        @Override
        public void setInputProcessor(InputProcessor processor) {
            this.processor = processor;
        }

        @Override
        public InputProcessor getInputProcessor() {
            return processor;
        }
    }

    /** Sounds that play nothing and are counted while they are loaded. */
    class CountedAudio extends MockAudio {
        @Override
        public Sound newSound(FileHandle fileHandle) {
            liveSounds.incrementAndGet();
            return new MockSound() {
                // The flag makes the count drop once even if the sound is disposed twice.
                boolean disposed;

                @Override
                public void dispose() {
                    if (!disposed) {
                        disposed = true;
                        liveSounds.decrementAndGet();
                    }
                }
            };
        }
    }

    class RecordingLogger extends HeadlessApplicationLogger {
        @Override
        public void log(String tag, String message) {
            log.add(tag + ": " + message);
        }
    }
}
