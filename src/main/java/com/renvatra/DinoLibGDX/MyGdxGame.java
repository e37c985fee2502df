/*
 * A single-screen endless runner built on libGDX, with all game state held in this one class.
 * `create` loads textures, sprites, saved preferences and a first run. Each `render` call then
 * draws the world and HUD. While running, it advances the dino, scrolls and spawns obstacles, and
 * raises score and speed. It then turns touch position into screen fractions to work the buttons,
 * and drops objects that have left the screen. `gameStatus` (NewGame, Runnning, Collapse, Pause,
 * Preferences) decides which of these steps run, and the "Score" preferences hold the high score,
 * unlock flags, tier counters and a snapshot of a paused run that `resume` rebuilds.
 */
package com.renvatra.DinoLibGDX;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.renvatra.DinoLibGDX.objects.Bird;
import com.renvatra.DinoLibGDX.objects.Cactus;
import com.renvatra.DinoLibGDX.objects.Cloud;
import com.renvatra.DinoLibGDX.objects.Dino;
import com.renvatra.DinoLibGDX.objects.GameObject;
import com.renvatra.DinoLibGDX.objects.Path;
import com.renvatra.DinoLibGDX.tools.TextureManager;

import java.util.Iterator;

/**
 * Fields are shared by `render`, `pause`, `resume` and `savePrefs`; the `IGoogleServices` object
 * passed to the constructor handles ads, leaderboard scores, analytics events and error reports.
 */
public class MyGdxGame extends ApplicationAdapter implements ApplicationListener {
    private SpriteBatch batch;
    private Array<Path> pathList;
    private Array<Cactus> cactusList;
    private Array<Bird> birdList;
    private Array<Cloud> cloudList;
    private Dino dino;
    private OrthographicCamera camera;
    private BitmapFont font;
    /**
     * Base scroll speed passed to every `moveLeft` call; `currentSpeed` is this value scaled by
     * score at the end of each running frame.
     */
    private final int startSpeed = 375;
    private int currentSpeed;

    private Sprite spriteRestart, ads, bench, cup, green, green80, glassIcon,
            faceIcon, pteroIcon, nyanIcon, catIcon, pirIcon, hatIcon,
            flappyIcon, cactusIcon, dinoIcon, pepeIcon, ghostIcon, gpgButtonGreen, gpgButtonGray,
            score500, score1100, score1300, score1500,
            score500x10, score1100x10, score1300x10, score1500x10;
    /**
     * Grows by 10 per second of Runnning time and is shown truncated to an int.
     */
    private float score;
    private GameStatus gameStatus;
    /**
     * Status to return to when the preferences screen closes; it also decides whether a hero
     * change applies at once.
     */
    private GameStatus prevStatus = GameStatus.NewGame;
    /**
     * Together with `alreadyClick`, debounces the two top-left buttons, because `render` polls
     * input on every frame the screen is held.
     */
    private long clickTime;
    private boolean alreadyClick = false;

    /**
     * Last touch as a fraction of window width and height, from 0 to 1, measured from the top-left
     * because libGDX input y grows downward.
     */
    private float partScreenX, partScreenY;
    private int hiScore;
    private Preferences prefs;

    private IGoogleServices google;

    /**
     * Preferences grid in camera units (800x480, y up); each icon is 80 square. Column 1 spans x
     * 100–180, which is 0.125–0.225 of the width, the range `render` tests.
     */
    private final int prefColumn1x = 100;
    private final int prefColumn2x = 200;
    private final int prefColumn3x = 300;
    private final int prefColumn4x = 400;
    private final int prefColumn6x = 650;

    /**
     * Row 1 spans y 280–360, which is 120–200 from the top, or 0.25–0.4167 of the height. Row 2
     * spans 0.4583–0.625 and row 3 spans 0.6667–0.8333, matching the touch tests.
     */
    private final int prefRow1y = 280;
    private final int prefRow2y = 180;
    private final int prefRow3y = 80;
    private final int prefIconSize = 80;

    /**
     * Selected row per column: 0 is the default top row, 1 is row 2 and 2 is row 3. `render` puts
     * the `green80` frame on that cell.
     */
    private int prefState1 = 0;
    private int prefState2 = 0;
    private int prefState3 = 0;
    private int prefState4 = 0;

    /**
     * Row-2 (`unlock1`) and row-3 (`unlock2`) unlock flags per column, loaded in `create` and set
     * by `savePrefs`. A locked cell shows a score badge and ignores touches.
     */
    private boolean pref1unlock1 = false;
    private boolean pref2unlock1 = false;
    private boolean pref3unlock1 = false;
    private boolean pref4unlock1 = false;
    private boolean pref1unlock2 = false;
    private boolean pref2unlock2 = false;
    private boolean pref3unlock2 = false;
    private boolean pref4unlock2 = false;

    /**
     * Chosen bird and cactus looks, passed to every new `Bird`, `Cactus` and `Cloud`, including
     * those rebuilt by `resume`.
     */
    private Bird.WHOIS bird = Bird.WHOIS.PTERO;
    private Cactus.TYPE cactus = Cactus.TYPE.STANDART;
    /**
     * Below this score only cacti spawn; from it on, birds can also appear.
     */
    private int birdStartScore = 700;

    /**
     * A crash or pause with score strictly above this unlocks row 2 of the column.
     */
    private int pref1th1 = 500; //glasses
    private int pref2th1 = 1100; //nyan cat
    private int pref3th1 = 1300; //pir cactus
    private int pref4th1 = 1500; //cat
    /**
     * Runs above the tier-1 threshold needed for the second unlock, in every column.
     */
    private int prefTh2 = 10;

    /**
     * While `firstTime` holds, the ad button is hidden; `savePrefs` clears it once a run scores
     * above this value.
     */
    private int adsBorderScore = 100;
    private boolean firstTime = false;



    public MyGdxGame(IGoogleServices google){
        this.google = google;
    }

    @Override
	public void create () {
        // `TextureManager.create` must run before the sprites below, which cut regions from its
        // textures.
        batch = new SpriteBatch();
        TextureManager.create();

        spriteRestart = new Sprite(TextureManager.restart, 0,0, 70, 62);
        spriteRestart.setPosition(365, 190);

        ads = new Sprite(TextureManager.ads, 0,0, 70, 70);
        ads.setPosition(365, 300);

        bench = new Sprite(TextureManager.bench, 0,0, 64, 64);
        bench.setPosition(8, 411);

        // `green` is a 68-square region that frames the 64-square bench by 2 units on each side.
        // `green80` is 84 square and frames an 80-square grid icon when placed 2 units below and
        // left of it.
        green = new Sprite(TextureManager.green, 6,6, 68, 68);
        green80 = new Sprite(TextureManager.green, 0,0, 84, 84);
        green.setPosition(6, 409);

        glassIcon = new Sprite(TextureManager.glassIcon, 0,0, prefIconSize, prefIconSize);
        faceIcon = new Sprite(TextureManager.faceIcon, 0,0, prefIconSize, prefIconSize);
        pteroIcon = new Sprite(TextureManager.pteroIcon, 0,0, prefIconSize, prefIconSize);
        nyanIcon = new Sprite(TextureManager.nyanIcon, 0,0, prefIconSize, prefIconSize);
        catIcon = new Sprite(TextureManager.catIcon, 0,0, prefIconSize, prefIconSize);
        pirIcon = new Sprite(TextureManager.pirIcon, 0,0, prefIconSize, prefIconSize);
        hatIcon = new Sprite(TextureManager.hatIcon, 0,0, prefIconSize, prefIconSize);
        flappyIcon = new Sprite(TextureManager.flappyIcon, 0,0, prefIconSize, prefIconSize);
        cactusIcon = new Sprite(TextureManager.cactusIcon, 0,0, prefIconSize, prefIconSize);
        dinoIcon = new Sprite(TextureManager.dinoIcon, 0,0, prefIconSize, prefIconSize);
        ghostIcon = new Sprite(TextureManager.ghostIcon, 0,0, prefIconSize, prefIconSize);
        pepeIcon = new Sprite(TextureManager.pepeIcon, 0,0, prefIconSize, prefIconSize);

        score500 = new Sprite(TextureManager.score500, 0,0, prefIconSize, prefIconSize);
        score1100 = new Sprite(TextureManager.score1100, 0,0, prefIconSize, prefIconSize);
        score1300 = new Sprite(TextureManager.score1300, 0,0, prefIconSize, prefIconSize);
        score1500 = new Sprite(TextureManager.score1500, 0,0, prefIconSize, prefIconSize);

        score500x10 = new Sprite(TextureManager.score500x10, 0,0, prefIconSize, prefIconSize);
        score1100x10 = new Sprite(TextureManager.score1100x10, 0,0, prefIconSize, prefIconSize);
        score1300x10 = new Sprite(TextureManager.score1300x10, 0,0, prefIconSize, prefIconSize);
        score1500x10 = new Sprite(TextureManager.score1500x10, 0,0, prefIconSize, prefIconSize);

        gpgButtonGreen = new Sprite(TextureManager.gpgButtonGreen, 0,0, 80, 80);
        gpgButtonGray = new Sprite(TextureManager.gpgButtonGray, 0,0, 80, 80);

        cup = new Sprite(TextureManager.cup, 0,0, 64, 64);
        cup.setPosition(80, 411);

        camera = new OrthographicCamera();
        // Fixed 800x480 world with y up; all positions here use these units, while touch tests use
        // screen fractions so they hold at any window size.
        camera.setToOrtho(false, 800, 480);
        dino = new Dino();
        dino.setPosition(200, 100);

        prefs = Gdx.app.getPreferences("Score");
        // With no default given, a missing key reads as 0.
        hiScore = prefs.getInteger("hiScore");

        // Defaults to true on a fresh install, so the ad button starts hidden.
        firstTime = prefs.getBoolean("firstTime", true);

        pref1unlock1 = prefs.getBoolean("pref1unlock1", false);
        pref2unlock1 = prefs.getBoolean("pref2unlock1", false);
        pref3unlock1 = prefs.getBoolean("pref3unlock1", false);
        pref4unlock1 = prefs.getBoolean("pref4unlock1", false);

        pref1unlock2 = prefs.getBoolean("pref1unlock2", false);
        pref2unlock2 = prefs.getBoolean("pref2unlock2", false);
        pref3unlock2 = prefs.getBoolean("pref3unlock2", false);
        pref4unlock2 = prefs.getBoolean("pref4unlock2", false);


        font = new BitmapFont(Gdx.files.internal("font.fnt"));
        font.setColor(Color.DARK_GRAY);

        currentSpeed = startSpeed;
        gameStatus = GameStatus.NewGame;

        // Needs `dino` already built, since `startGame` calls `dino.setHero`.
        startGame();

        // A run left paused by a previous process is rebuilt from its snapshot, which replaces the
        // lists that `startGame` just made.
        if(prefs.getBoolean("gamePause")){
            resume();
        }
	}

	@Override
	public void render () {
        // Each frame draws first, then updates, then reads input, then culls, so moves made this
        // frame are drawn on the next one.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(camera.combined);

        batch.begin();

        // The preferences screen hides the world and shows only the grid, HUD and dino.
        if (!(gameStatus == GameStatus.Preferences)) {

            for (GameObject g : cloudList) {
                g.draw(batch);
            }
            for (GameObject g : pathList) {
                g.draw(batch);
            }
            for (GameObject g : cactusList) {
                g.draw(batch);
            }
            for (Bird b : birdList) {
                b.draw(batch, gameStatus);
            }
        }

        if(gameStatus== GameStatus.Collapse) {
            spriteRestart.draw(batch);
            // The ad button shows only when an ad is loaded and the player has passed
            // `adsBorderScore` once.
            if (google.isReadyAd() && !firstTime){
                ads.draw(batch);
            }
        }

        // The bench (preferences) and cup (leaderboard) buttons appear in every status except
        // Runnning.
        if(!(gameStatus== GameStatus.Runnning)) {
            if (gameStatus == GameStatus.Preferences) {

                green.setPosition(6, 409);
                green.draw(batch);

                // `prefState1` picks the highlighted row; any value other than 1 or 2 falls to the
                // top row. The same holds for the three switches after it.
                switch (prefState1) {
                    case 1:
                        green80.setPosition(prefColumn1x - 2, prefRow2y - 2);
                        break;
                    case 2:
                        green80.setPosition(prefColumn1x - 2, prefRow3y - 2);
                        break;
                    default:
                        green80.setPosition(prefColumn1x - 2, prefRow1y - 2);
                        break;
                }
                green80.draw(batch);

                switch (prefState2) {
                    case 1:
                        green80.setPosition(prefColumn2x - 2, prefRow2y - 2);
                        break;
                    case 2:
                        green80.setPosition(prefColumn2x - 2, prefRow3y - 2);
                        break;
                    default:
                        green80.setPosition(prefColumn2x - 2, prefRow1y - 2);
                        break;
                }
                green80.draw(batch);

                switch (prefState3) {
                    case 1:
                        green80.setPosition(prefColumn3x - 2, prefRow2y - 2);
                        break;
                    case 2:
                        green80.setPosition(prefColumn3x - 2, prefRow3y - 2);
                        break;
                    default:
                        green80.setPosition(prefColumn3x - 2, prefRow1y - 2);
                        break;
                }
                green80.draw(batch);

                switch (prefState4) {
                    case 1:
                        green80.setPosition(prefColumn4x - 2, prefRow2y - 2);
                        break;
                    case 2:
                        green80.setPosition(prefColumn4x - 2, prefRow3y - 2);
                        break;
                    default:
                        green80.setPosition(prefColumn4x - 2, prefRow1y - 2);
                        break;
                }
                green80.draw(batch);

                // Row 1 always shows the default choice. Rows 2 and 3 show the unlocked icon, or
                // otherwise a badge naming the score needed.
                faceIcon.setPosition(prefColumn1x, prefRow1y);
                faceIcon.draw(batch);
                if (pref1unlock1) {
                    glassIcon.setPosition(prefColumn1x, prefRow2y);
                    glassIcon.draw(batch);
                } else {
                    score500.setPosition(prefColumn1x, prefRow2y);
                    score500.draw(batch);
                }

                pteroIcon.setPosition(prefColumn2x, prefRow1y);
                pteroIcon.draw(batch);
                if (pref2unlock1) {
                    nyanIcon.setPosition(prefColumn2x, prefRow2y);
                    nyanIcon.draw(batch);
                } else {
                    score1100.setPosition(prefColumn2x, prefRow2y);
                    score1100.draw(batch);
                }

                cactusIcon.setPosition(prefColumn3x, prefRow1y);
                cactusIcon.draw(batch);
                if (pref3unlock1) {
                    pirIcon.setPosition(prefColumn3x, prefRow2y);
                    pirIcon.draw(batch);
                } else {
                    score1300.setPosition(prefColumn3x, prefRow2y);
                    score1300.draw(batch);
                }


                dinoIcon.setPosition(prefColumn4x, prefRow1y);
                dinoIcon.draw(batch);
                if (pref4unlock1) {
                    catIcon.setPosition(prefColumn4x, prefRow2y);
                    catIcon.draw(batch);
                } else {
                    score1500.setPosition(prefColumn4x, prefRow2y);
                    score1500.draw(batch);
                }

                if (pref1unlock2) {
                    hatIcon.setPosition(prefColumn1x, prefRow3y);
                    hatIcon.draw(batch);
                } else {
                    score500x10.setPosition(prefColumn1x, prefRow3y);
                    score500x10.draw(batch);
                }

                if (pref2unlock2) {
                    flappyIcon.setPosition(prefColumn2x, prefRow3y);
                    flappyIcon.draw(batch);
                } else {
                    score1100x10.setPosition(prefColumn2x, prefRow3y);
                    score1100x10.draw(batch);
                }

                if (pref3unlock2) {
                    ghostIcon.setPosition(prefColumn3x, prefRow3y);
                    ghostIcon.draw(batch);
                } else {
                    score1300x10.setPosition(prefColumn3x, prefRow3y);
                    score1300x10.draw(batch);
                }

                if (pref4unlock2) {
                    pepeIcon.setPosition(prefColumn4x, prefRow3y);
                    pepeIcon.draw(batch);
                } else {
                    score1500x10.setPosition(prefColumn4x, prefRow3y);
                    score1500x10.draw(batch);
                }
            }

            bench.draw(batch);
            if (google.isSignedInGPG()) {
                cup.draw(batch);
            }
        } //end if runnning

        // `%06d` zero-pads to six digits. For example, a score of 42.7 is cast to 42 and shown as
        // 000042.
        font.draw(batch, "HI " + String.format("%06d",hiScore) + "  " + String.format("%06d",(int)score), 500, 430);
        // Drawn in every status, after the HUD, so the dino stays visible on the preferences
        // screen too.
        dino.draw(batch, gameStatus);
        batch.end();

        if(gameStatus == GameStatus.Runnning) {
            dino.update(Gdx.graphics.getDeltaTime());

            // The ground is the band y 0–100. Any `hits` result other than -1 counts as contact,
            // and the dino is then handed to `action`.
            Rectangle ground = new Rectangle(0,0,800,100);
            if (dino.hits(ground) != -1){
                dino.action(1,0,100);
            }

            for (Path p : pathList) {
                p.moveLeft(Gdx.graphics.getDeltaTime(), currentSpeed);
            }

            for (Cactus c : cactusList) {
                c.moveLeft(Gdx.graphics.getDeltaTime(), currentSpeed);
                // Only the cactus's `top` rectangle is tested. The loop keeps going after
                // `collapse`, so several overlaps in one frame call it more than once.
                if (dino.hits(c.top) != -1){
                    collapse();
                }
            }
            for (Bird b : birdList) {
                b.moveLeft(Gdx.graphics.getDeltaTime(), currentSpeed);
                if (dino.hits(b.full) != -1) {
                    collapse();
                }
            }
            for (Cloud c : cloudList) {
                // Clouds move at half speed using int division; for example, 375 becomes 187.
                c.moveLeft(Gdx.graphics.getDeltaTime(), currentSpeed / 2);
            }

            // Path tiles are 240 wide. Once the last one is left of x 960, another is appended 240
            // further on, so tiles always reach past the 800-wide screen. Each new tile is one
            // spawn slot.
            if (pathList.size != 0 && pathList.get(pathList.size - 1).getX() < 960) {
                pathList.add(new Path(pathList.get(pathList.size - 1).getX() + 240));

                // A slot is skipped when the last cactus stands on the previous tile (new tile x
                // minus 240), so two cacti never stand on adjacent tiles.
                if (cactusList.size == 0 || (cactusList.size != 0 && ((int)cactusList.get(cactusList.size - 1).getX() != (int) pathList.get(pathList.size - 1).getX() - 240))) {
                    if (score < birdStartScore){
                        // `MathUtils.random(10)` returns 0–10 inclusive, so `< 8` gives a cactus 8
                        // times in 11.
                        if (MathUtils.random(10) < 8) {
                            cactusList.add(new Cactus(pathList.get(pathList.size - 1).getX(), cactus));
                        }
                    } else {
                        // From `birdStartScore` on, a cactus comes 6 times in 11. Otherwise a
                        // second roll adds a bird 8 times in 11, which is about 33% overall. Its y
                        // is between 250 and 400.
                        if (MathUtils.random(10) < 6){
                            cactusList.add(new Cactus(pathList.get(pathList.size - 1).getX(), cactus));
                        } else if (MathUtils.random(10) < 8) {
                            birdList.add(new Bird(pathList.get(pathList.size - 1).getX(), (MathUtils.random(150) + 250),bird));
                        }
                    }

                    // A cloud joins the slot 5 times in 11, at y 250–450, independently of the
                    // obstacle roll.
                    if (MathUtils.random(10) < 5) {
                        cloudList.add(new Cloud(pathList.get(pathList.size - 1).getX(), (MathUtils.random(200) + 250),bird));
                    }
                }
            }
            score += Gdx.graphics.getDeltaTime() * 10;
            // `hiScore` tracks the live score, truncated, and reaches storage only through
            // `savePrefs`.
            if (score> hiScore){
                hiScore = (int) score;
            }
            // Speed is 375 × (score / 1500 + 1), cast to int. For example, 375 at score 0, 562 at
            // 750 and 750 at 1500.
            currentSpeed = (int) ((score / 150f / 10f + 1f) * startSpeed);
        }

        updateCamera();

        // The space bar or a held touch is read on every frame, so a hold keeps jumping, and a
        // held button would toggle again after 300 ms.
        if(Gdx.input.isKeyPressed(Input.Keys.SPACE) || Gdx.input.isTouched()){

            partScreenX = (float) Gdx.input.getX() / Gdx.graphics.getWidth();
            partScreenY = (float) Gdx.input.getY() / Gdx.graphics.getHeight();
            // The space key hits no button, wherever the last touch was.
            if (!Gdx.input.isTouched()) {
                partScreenX = 1;
                partScreenY = 1;
            }

            if (gameStatus == GameStatus.Runnning){
                dino.jump();
            } else {
                // 0.095 × 800 and 0.1583 × 480 are both 76, so the top-left 76-unit square is the
                // bench button. The next square, x 76–152, covers the cup.
                if (partScreenX < 0.095f && partScreenY < 0.15833333f){
                    switchPrefState();
                } else if (partScreenX < 0.19f && partScreenY < 0.15833333f){
                    openLeaderboard();
                } else if(gameStatus == GameStatus.NewGame){
                    gameStatus = GameStatus.Runnning;
                }
            }

            if(gameStatus== GameStatus.Collapse) {
                // The restart hit box spans x 355–445 and 220–320 from the top. Restarting resets
                // lists and score, and the next touch starts the run.
                if (partScreenX > 0.44375f && partScreenX < 0.55625f && partScreenY > 0.45833334f && partScreenY < 0.6666667f) {
                    startGame();
                    gameStatus = GameStatus.NewGame;
                }
                // The ad box spans x 355–445 and 120–210 from the top. It responds only once
                // `firstTime` is cleared, and `showAd` is called only when an ad is loaded.
                if (partScreenX > 0.44375f && partScreenX < 0.55625f && partScreenY > 0.25f && partScreenY < 0.4375f && !firstTime) {
                    System.out.println("ads click");
                    System.out.println("ads ready: " + google.isReadyAd());
                    if (google.isReadyAd()){
                        google.showAd();
                    }
                }
            }

            // Any touch that did not open preferences resumes a paused run. The saved flag is
            // cleared and flushed so the snapshot is not restored again.
            if(gameStatus==GameStatus.Pause){
                gameStatus=GameStatus.Runnning;
                prefs.putBoolean("gamePause", false);
                prefs.flush();
                dino.jump(3);
            }

            if (gameStatus == GameStatus.Preferences){

                // Ranges here are the grid cells from the layout fields. Rows 2 and 3 react only
                // once their column is unlocked, and each pick is sent as an analytics event.
                if (partScreenX > 0.125f && partScreenX < 0.225f) {
                    if (partScreenY > 0.25f && partScreenY < 0.4166667f) {
                        prefState1 = 0;
                        dino.setAccessory(Dino.ACCESSORY.NONE);
                    }
                    if (pref1unlock1) {
                        if (partScreenY > 0.4583333f && partScreenY < 0.625f) {
                            prefState1 = 1;
                            dino.setAccessory(Dino.ACCESSORY.GLASS);
                            google.setAnaliticAction("Prefs", "prefs1 set 1");
                        }
                    }
                    if (pref1unlock2) {
                        if (partScreenY > 0.6666666f && partScreenY < 0.8333333f) {
                            prefState1 = 2;
                            dino.setAccessory(Dino.ACCESSORY.HAT);
                            google.setAnaliticAction("Prefs", "prefs1 set 2");
                        }
                    }
                }

                if (partScreenX > 0.25f && partScreenX < 0.35f) {
                    if (partScreenY > 0.25f && partScreenY < 0.4166667f) {
                        prefState2 = 0;
                        bird = Bird.WHOIS.PTERO;
                    }
                    if (pref2unlock1) {
                        if (partScreenY > 0.4583333f && partScreenY < 0.625f) {
                            prefState2 = 1;
                            bird = Bird.WHOIS.NYAN;
                            google.setAnaliticAction("Prefs", "prefs2 set 1");
                        }
                    }
                    if (pref2unlock2) {
                        if (partScreenY > 0.6666666f && partScreenY < 0.8333333f) {
                            prefState2 = 2;
                            bird = Bird.WHOIS.FLAPPY;
                            google.setAnaliticAction("Prefs", "prefs2 set 2");
                        }
                    }
                }

                if (partScreenX > 0.375f && partScreenX < 0.475f) {
                    if (partScreenY > 0.25f && partScreenY < 0.4166667f) {
                        prefState3 = 0;
                        cactus = Cactus.TYPE.STANDART;
                    }
                    if (pref3unlock1) {
                        if (partScreenY > 0.4583333f && partScreenY < 0.625f) {
                            prefState3 = 1;
                            cactus = Cactus.TYPE.MARIO;
                            google.setAnaliticAction("Prefs", "prefs3 set 1");
                        }
                    }
                    if (pref3unlock2) {
                        if (partScreenY > 0.6666666f && partScreenY < 0.8333333f) {
                            prefState3 = 2;
                            cactus = Cactus.TYPE.MEMES;
                            google.setAnaliticAction("Prefs", "prefs3 set 2");
                        }
                    }
                }

                if (partScreenX > 0.5f && partScreenX < 0.6f) {
                    if (partScreenY > 0.25f && partScreenY < 0.4166667f) {
                        prefState4 = 0;
                        // `whois` is always updated. The look changes at once only if preferences
                        // were opened from NewGame; otherwise `startGame` applies it at the next
                        // run.
                        dino.whois = Dino.WHOIS.DINO;
                        if (prevStatus == GameStatus.NewGame){
                            dino.setHero(Dino.WHOIS.DINO);
                        }
                    }
                    if (pref4unlock1) {
                        if (partScreenY > 0.4583333f && partScreenY < 0.625f) {
                            prefState4 = 1;
                            dino.whois = Dino.WHOIS.CAT;
                            if (prevStatus == GameStatus.NewGame){
                                dino.setHero(Dino.WHOIS.CAT);
                            }
                            google.setAnaliticAction("Prefs", "prefs4 set 1");
                        }
                    }
                    if (pref4unlock2) {
                        if (partScreenY > 0.6666666f && partScreenY < 0.8333333f) {
                            prefState4 = 2;
                            dino.whois = Dino.WHOIS.PEPE;
                            if (prevStatus == GameStatus.NewGame){
                                dino.setHero(Dino.WHOIS.PEPE);
                            }
                            google.setAnaliticAction("Prefs", "prefs4 set 2");
                        }
                    }
                }
            }

        }


       // Objects that scroll past x -500 are dropped so the lists stay short. Any exception thrown
       // here is reported through `sendError` instead of ending the frame.
       try{
           Iterator<Path> i = pathList.iterator();
           while (i.hasNext()) {
               Path p = i.next();
               if (p.getX() < -500) {
                   i.remove();
               }
           }

           Iterator<Cactus> ic = cactusList.iterator();
           while (ic.hasNext()) {
               Cactus c = ic.next();
               if (c.getX() < -500) {
                   ic.remove();
               }
           }

           Iterator<Bird> ib = birdList.iterator();
           while (ib.hasNext()) {
               Bird b = ib.next();
               if (b.getX() < -500) {
                   ib.remove();
               }
           }

           Iterator<Cloud> ico = cloudList.iterator();
           while (ico.hasNext()) {
               Cloud cc = ico.next();
               if (cc.getX() < -500) {
                   ico.remove();
               }
           }
       }catch (Exception e){
           google.sendError(e);
       }

	}

    public void updateCamera(){
        camera.update();
    }

    /**
     * Saves through savePrefs, so every crash counts toward the unlock tiers. Clearing gamePause
     * keeps a later start from restoring this finished run. The run's score goes to Play Games.
     */
    public void collapse(){
        gameStatus=GameStatus.Collapse;
        prefs.putBoolean("gamePause", false);
        savePrefs();
        google.sendScore((long) score);
    }

    /**
     * Builds fresh lists with five tiles at x 0–960 and zeroes the score. It leaves `currentSpeed`
     * and the dino's position as they are.
     */
    public void startGame(){
        pathList = new Array<Path>();
        cactusList = new Array<Cactus>();
        birdList = new Array<Bird>();
        cloudList = new Array<Cloud>();
        pathList.add(new Path(0));
        pathList.add(new Path(240));
        pathList.add(new Path(480));
        pathList.add(new Path(720));
        pathList.add(new Path(960));
        score = 0;
        // Applies the hero chosen in preferences while a run was under way.
        dino.setHero(dino.whois);

        google.setAnaliticAction("Game", "Start Game");
    }

    /**
     * Clears only obstacles; score, path and clouds stay, so the run goes on from the same score
     * once the next touch leaves NewGame.
     */
    public void continueGameAfterAd(){
        cactusList = new Array<Cactus>();
        birdList = new Array<Bird>();
        google.setAnaliticAction("Game", "Continue Game");
        gameStatus = GameStatus.NewGame;
    }
	
	@Override
	public void dispose () {
        // Frees the textures that every sprite created in `create` draws from.
        TextureManager.dispose();
        batch.dispose();
        font.dispose();
	}

    @Override
    public void pause(){
        // A running game is snapshotted: tile x, cactus x and type, bird x and y, score, and dino
        // position. Clouds are not saved. Status becomes Pause, so a touch is needed to go on.
        if (gameStatus == GameStatus.Runnning) {
            prefs.putBoolean("gamePause", true);
            gameStatus = GameStatus.Pause;
            prefs.putInteger("pathSize", pathList.size);
            for (int i = 0; i < pathList.size; i++) {
                prefs.putFloat("path" + i, pathList.get(i).getX());
            }
            prefs.putInteger("cactusSize", cactusList.size);
            for (int i = 0; i < cactusList.size; i++) {
                prefs.putFloat("cactusX" + i, cactusList.get(i).getX());
                prefs.putInteger("cactusType" + i, cactusList.get(i).type);
            }
            prefs.putInteger("birdSize", birdList.size);
            for (int i = 0; i < birdList.size; i++) {
                prefs.putFloat("birdX" + i, birdList.get(i).getX());
                prefs.putFloat("birdY" + i, birdList.get(i).getY());
            }
            prefs.putFloat("score", score);
            prefs.putFloat("dinoX", dino.getX());
            prefs.putFloat("dinoY", dino.getY());

        }
        // After a crash, only score and dino position are stored, and `gamePause` stays false so
        // the crash is not restored as a run.
        if (gameStatus == GameStatus.Collapse) {
            prefs.putFloat("score", score);
            prefs.putFloat("dinoX", dino.getX());
            prefs.putFloat("dinoY", dino.getY());
        }
        // `savePrefs` flushes the snapshot and also bumps the tier counters whenever the score is
        // above a threshold, so a pause counts like a crash.
        savePrefs();
    }

    @Override
    public void resume() {
        // Re-fetches the preferences and, only if a paused run was saved, rebuilds it under
        // indexed keys such as path0 and cactusX0, using the current bird and cactus choices.
        prefs = Gdx.app.getPreferences("Score");
        if(prefs.getBoolean("gamePause", false)){
            try {
                // Set first so the rebuilt run stays still until a touch; clouds start empty.
                gameStatus = GameStatus.Pause;
                pathList = new Array<Path>();
                cactusList = new Array<Cactus>();
                birdList = new Array<Bird>();
                cloudList = new Array<Cloud>();

                int pathSize = prefs.getInteger("pathSize", 0);
                for (int i = 0; i < pathSize; i++) {
                    pathList.add(new Path(prefs.getFloat("path" + i)));
                }
                int cactusSize = prefs.getInteger("cactusSize", 0);
                for (int i = 0; i < cactusSize; i++) {
                    cactusList.add(new Cactus(prefs.getFloat("cactusX" + i), prefs.getInteger("cactusType" + i), cactus));
                }
                int birdSize = prefs.getInteger("birdSize", 0);
                for (int i = 0; i < birdSize; i++) {
                    birdList.add(new Bird(prefs.getFloat("birdX" + i), prefs.getFloat("birdY" + i),bird));
                }
                score = prefs.getFloat("score");

                dino.setPosition(prefs.getFloat("dinoX"), prefs.getFloat("dinoY"));
            } catch (Exception e){
                // If any read fails, a fresh run replaces the partial rebuild and the error is
                // reported.
                startGame();
                google.sendError(e);
            }
        }
        super.resume();
    }

    public void savePrefs(){
        // The stored high score only ever grows.
        if (hiScore > prefs.getInteger("hiScore")){
            prefs.putInteger("hiScore", hiScore);
        }
        if (firstTime && score > adsBorderScore) {
            prefs.putBoolean("firstTime", false);
            firstTime = false;
        }

        // Thresholds are strict and nested. For example, a 1400 score passes 500, 1100 and 1300,
        // so it unlocks those three row-2 cells and adds one to each of their counters.
        if (score > pref1th1){
            if (!pref1unlock1){
                prefs.putBoolean("pref1unlock1", true);
                pref1unlock1 = true;
            }
            int count = prefs.getInteger("pref1th2count", 0);
            count += 1;
            prefs.putInteger("pref1th2count", count);
            // Each call with score above the threshold adds one, so the 10th such call unlocks row
            // 3 of that column.
            if (!pref1unlock2 && count >= prefTh2){
                prefs.putBoolean("pref1unlock2", true);
                pref1unlock2 = true;
            }
        }

        if (score > pref2th1){
            if (!pref2unlock1){
                prefs.putBoolean("pref2unlock1", true);
                pref2unlock1 = true;
            }
            int count = prefs.getInteger("pref2th2count", 0);
            count += 1;
            prefs.putInteger("pref2th2count", count);
            if (!pref2unlock2 && count >= prefTh2){
                prefs.putBoolean("pref2unlock2", true);
                pref2unlock2 = true;
            }
        }

        if (score > pref3th1){
            if (!pref3unlock1){
                prefs.putBoolean("pref3unlock1", true);
                pref3unlock1 = true;
            }
            int count = prefs.getInteger("pref3th2count", 0);
            count += 1;
            prefs.putInteger("pref3th2count", count);
            if (!pref3unlock2 && count >= prefTh2){
                prefs.putBoolean("pref3unlock2", true);
                pref3unlock2 = true;
            }
        }

        if (score > pref4th1){
            if (!pref4unlock1){
                prefs.putBoolean("pref4unlock1", true);
                pref4unlock1 = true;
            }
            int count = prefs.getInteger("pref4th2count", 0);
            count += 1;
            prefs.putInteger("pref4th2count", count);
            if (!pref4unlock2 && count >= prefTh2){
                prefs.putBoolean("pref4unlock2", true);
                pref4unlock2 = true;
            }
        }

        // One flush writes these keys and any set by the caller, such as `gamePause` from
        // `collapse` or the snapshot from `pause`.
        prefs.flush();
    }

    /**
     * Toggles the preferences screen; closing it returns to whatever status was saved when it
     * opened.
     */
    private void switchPrefState() {

        if(checkClickTime()) {
            if (gameStatus == GameStatus.Preferences) {
                gameStatus = prevStatus;
            } else {
                prevStatus = gameStatus;
                gameStatus = GameStatus.Preferences;
                google.setAnaliticAction("Prefs", "prefs open");
            }
        }
    }

    /**
     * The first call always passes. After that, a call passes only more than 300 ms after the last
     * accepted one, and both top-left buttons share that timer.
     */
    private boolean checkClickTime() {
        if (!alreadyClick) {
            clickTime = System.currentTimeMillis();
            alreadyClick = true;
            return true;
        }
        if ((System.currentTimeMillis() - clickTime)>300) {
            clickTime = System.currentTimeMillis();
            alreadyClick = true;
            return true;
        }
        return false;
    }

    /**
     * Debounced like the bench button, since `render` calls this on every frame the cup area is
     * held.
     */
    private void openLeaderboard() {
        if (checkClickTime()) {
            google.openLeaderBoard();

            google.setAnaliticAction("GPG", "open leaderboard");
        }
    }


}
