/*
 * Ground obstacle whose sprite and top hitbox are picked from a numeric type, either given
 * directly or rolled at random within the range a style allows. Both constructors run the same
 * type switch and then pin the obstacle at y 100 through setPosition, which keeps full, top and
 * the sprite on the same left edge. After construction only moveLeft changes the position, sliding
 * it left by speed times frame time.
 */
package com.renvatra.DinoLibGDX.objects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.renvatra.DinoLibGDX.tools.TextureManager;

public class Cactus extends GameObject {

    /**
     * The style sets the random type range in the two-argument constructor and, for types 8 to 10,
     * whether the MEMES sprites or the shared alternative set is used.
     */
    public enum TYPE {
        STANDART,
        MARIO,
        MEMES
    }

    Sprite sprite;
    /**
     * Fixed at 128 by 128 whatever the sprite size, and only its x and y track the obstacle.
     */
    public Rectangle full = new Rectangle(0,0,128,128);
    /**
     * Collision box whose width and height are set per type; setPosition places it 2 units right
     * of the left edge at the same y.
     */
    public Rectangle top;
    public Rectangle left;
    public Rectangle right;
    public Rectangle bottom;
    /**
     * Chosen art index, where 0 and any value outside 1 to 11 draw cactus8 through the default
     * branch.
     */
    public int type;


    /**
     * Types 1-7 are plain cacti. Types 8-10 depend on styleType: MEMES gets its own sprites and
     * every other style gets the same set. Type 11 is one fixed sprite, and any other value,
     * including 0 or negatives, falls to cactus8.
     */
    public Cactus(float startX, int type, TYPE styleType) {
        this.type = type;
        full = new Rectangle(0,0,128,128);
        switch (type) {
            case 1: {
                sprite = new Sprite(TextureManager.cactus1,0,0,34,70);
                // Each hitbox is a little narrower and shorter than its sprite, e.g. 32 by 60
                // inside the 34 by 70 sprite, so the box sits inside the visible art.
                top = new Rectangle(2,0,32,60);
                break;
            }
            case 2: {
                sprite = new Sprite(TextureManager.cactus2,0,0,68,70);
                top = new Rectangle(2,0,66,60);
                break;
            }
            case 3: {
                sprite = new Sprite(TextureManager.cactus3,0,0,102,70);
                top = new Rectangle(2,0,100,60);
                break;
            }
            case 4: {
                sprite = new Sprite(TextureManager.cactus4,0,0,50,100);
                top = new Rectangle(2,0,48,80);
                break;
            }
            case 5: {
                sprite = new Sprite(TextureManager.cactus5,0,0,50,100);
                top = new Rectangle(2,0,48,80);
                break;
            }
            case 6: {
                sprite = new Sprite(TextureManager.cactus6,0,0,50,100);
                top = new Rectangle(2,0,48,80);
                break;
            }
            case 7: {
                sprite = new Sprite(TextureManager.cactus7,0,0,50,100);
                top = new Rectangle(2,0,48,80);
                break;
            }
            case 8: {
                switch (styleType) {
                    case MEMES: {
                        sprite = new Sprite(TextureManager.ghost1,0,0,29,100);
                        top = new Rectangle(2,0,29,96);
                        break;
                    }
                    default: {
                        sprite = new Sprite(TextureManager.pir1,0,0,32,44);
                        top = new Rectangle(2,0,30,40);
                    }
                }
                break;
            }
            case 9: {
                switch (styleType) {
                    case MEMES: {
                        sprite = new Sprite(TextureManager.ghost2,0,0,65,100);
                        top = new Rectangle(2,0,62,94);
                        break;
                    }
                    default: {
                        sprite = new Sprite(TextureManager.pir2,0,0,28,62);
                        top = new Rectangle(2,0,26,56);
                    }
                }
                break;
            }
            case 10: {
                switch (styleType) {
                    case MEMES: {
                        sprite = new Sprite(TextureManager.nokia,0,0,45,100);
                        top = new Rectangle(2,0,44,94);
                        break;
                    }
                    default: {
                        sprite = new Sprite(TextureManager.pir3,0,0,28,49);
                        top = new Rectangle(2,0,26,45);
                    }
                }
                break;
            }
            case 11: {
                sprite = new Sprite(TextureManager.pulp,0,0,100,88);
                // The x of 10 here is replaced by setPosition, which always offsets top by 2.
                top = new Rectangle(10,0,94,84);
                break;
            }
            default: {
                sprite = new Sprite(TextureManager.cactus8,0,0,102,100);
                top = new Rectangle(2,0,100,80);
            }
        }
        // Every obstacle stands at y 100, and the caller only chooses x.
        setPosition(startX,100);
    }

    public Cactus(float startX, TYPE styleType) {
        switch (styleType) {
            // MathUtils.random(n) returns 0 to n inclusive, so MEMES yields 0 to 11, MARIO 0 to 10
            // and other styles 0 to 7; a roll of 0 falls to the default case and becomes cactus8.
            case MEMES: type = MathUtils.random(11); break;
            case MARIO: type = MathUtils.random(10); break;
            default: type = MathUtils.random(7);
        }

        full = new Rectangle(0,0,128,128);
        // Same table as the three-argument constructor, except that the MEMES types 8 to 10 and
        // type 11 use slightly different hitbox sizes here, e.g. ghost1 is 29 by 90 instead of 29
        // by 96.
        switch (type) {
            case 1: {
                sprite = new Sprite(TextureManager.cactus1,0,0,34,70);
                top = new Rectangle(2,0,32,60);
                break;
            }
            case 2: {
                sprite = new Sprite(TextureManager.cactus2,0,0,68,70);
                top = new Rectangle(2,0,66,60);
                break;
            }
            case 3: {
                sprite = new Sprite(TextureManager.cactus3,0,0,102,70);
                top = new Rectangle(2,0,100,60);
                break;
            }
            case 4: {
                sprite = new Sprite(TextureManager.cactus4,0,0,50,100);
                top = new Rectangle(2,0,48,80);
                break;
            }
            case 5: {
                sprite = new Sprite(TextureManager.cactus5,0,0,50,100);
                top = new Rectangle(2,0,48,80);
                break;
            }
            case 6: {
                sprite = new Sprite(TextureManager.cactus6,0,0,50,100);
                top = new Rectangle(2,0,48,80);
                break;
            }
            case 7: {
                sprite = new Sprite(TextureManager.cactus7,0,0,50,100);
                top = new Rectangle(2,0,48,80);
                break;
            }
            case 8: {
                // A MARIO roll of 8 to 10 lands in the default branches of these inner switches,
                // while STANDART rolls never reach types 8 to 10.
                switch (styleType) {
                    case MEMES: {
                        sprite = new Sprite(TextureManager.ghost1,0,0,29,100);
                        top = new Rectangle(2,0,29,90);
                        break;
                    }
                    default: {
                        sprite = new Sprite(TextureManager.pir1,0,0,32,44);
                        top = new Rectangle(2,0,30,40);
                    }
                }
                break;
            }
            case 9: {
                switch (styleType) {
                    case MEMES: {
                        sprite = new Sprite(TextureManager.ghost2,0,0,65,100);
                        top = new Rectangle(4,0,60,90);
                        break;
                    }
                    default: {
                        sprite = new Sprite(TextureManager.pir2,0,0,28,62);
                        top = new Rectangle(2,0,26,56);
                    }
                }
                break;
            }
            case 10: {
                switch (styleType) {
                    case MEMES: {
                        sprite = new Sprite(TextureManager.nokia,0,0,45,100);
                        top = new Rectangle(2,0,44,90);
                        break;
                    }
                    default: {
                        sprite = new Sprite(TextureManager.pir3,0,0,28,49);
                        top = new Rectangle(2,0,26,45);
                    }
                }
                break;
            }
            case 11: {
                sprite = new Sprite(TextureManager.pulp,0,0,100,88);
                top = new Rectangle(20,0,94,80);
                break;
            }
            default: {
                sprite = new Sprite(TextureManager.cactus8,0,0,102,100);
                top = new Rectangle(2,0,100,80);
            }
        }

        setPosition(startX,100);
    }

    @Override
    public void setPosition(float X, float Y) {
        full.x = X;
        full.y = Y;
        // The top box always sits 2 units right of X, so any x offset it was built with is
        // discarded on the first call.
        top.x = X+2;
        top.y = Y;
        sprite.setPosition(X,Y);
    }

    @Override
    public void moveLeft(float deltaTime, int speed) {
        // Moves speed*deltaTime per call, so with speed 300 and 0.02 s the obstacle shifts 6 units
        // left.
        setPosition(full.x-speed*deltaTime,full.y);
    }

    @Override
    public void moveRight(float speed) {

    }

    @Override
    public int hits(Rectangle hitbox) {
        // hits always returns 0 and getHitBox returns null, so the obstacle's collision box is
        // exposed only through the public top field.
        return 0;
    }

    @Override
    public Rectangle getHitBox() {
        return null;
    }

    @Override
    public float getX() {
        return full.x;
    }

    @Override
    public void update(float deltaTime) {

    }

    @Override
    public void draw(SpriteBatch batch) {
        sprite.draw(batch);
    }

    @Override
    public int hitAction(int action) {
        return 0;
    }

    @Override
    public void action(int action, float veloY, float y) {

    }

    @Override
    public void jump() {

    }
}
