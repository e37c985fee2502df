/*
 * Player character that only moves vertically: jump sets an upward velocity, update applies
 * gravity each frame, and hits followed by action stops the fall and snaps it to a surface.
 * velocityY is the shared state: zero means standing, which is the only time jump takes effect and
 * what draw checks to choose the airborne frame. draw(batch, status) keeps its own millisecond
 * clock for the four-frame run cycle, picks sprites by hero, status and airborne state, then adds
 * the accessory on top. setStartPrefs must run first because every hitbox is created there.
 */
package com.renvatra.DinoLibGDX.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.renvatra.DinoLibGDX.GameStatus;
import com.renvatra.DinoLibGDX.tools.TextureManager;

public class Dino extends GameObject{

    public enum WHOIS {
        DINO,
        CAT,
        PEPE
    }

    public enum ACCESSORY {
        NONE,
        GLASS,
        HAT
    }

    public WHOIS whois = WHOIS.DINO;
    ACCESSORY accessory = ACCESSORY.NONE;

    /**
     * These stay null until setStartPrefs runs: full is the sprite frame, and bottom and top are
     * the collision boxes tested by hits.
     */
    Rectangle full,bottom,top;

    int action;

    /**
     * Units per second squared. With startVelocityY 1300 a full jump peaks at 1300²/(2·3500),
     * about 241 units above the take-off height.
     */
    private float gravity = 3500f;
    private float startVelocityY = 1300f;
    float velocityY;
    private boolean gameStart = false;
    int animationTime;

    Sprite
            spriteD1 = new Sprite(TextureManager.dino1,0,0,88,94),
            spriteD2 = new Sprite(TextureManager.dino2,0,0,88,94),
            spriteD3 = new Sprite(TextureManager.dino3,0,0,88,94),
            spriteD4 = new Sprite(TextureManager.dino4,0,0,88,94),
            spriteDF = new Sprite(TextureManager.dinofail,0,0,88,94),
            glass = new Sprite(TextureManager.glass,0,0,60,13),
            hat = new Sprite(TextureManager.hat,0,0,60,51),
            spriteC1 = new Sprite(TextureManager.cat,0,0,126,79),
            spriteC2 = new Sprite(TextureManager.cat,0,79,126,79),
            spriteC3 = new Sprite(TextureManager.cat,0,158,126,79),
            spriteC4 = new Sprite(TextureManager.cat,0,237,126,79),
            spriteCF = new Sprite(TextureManager.cat,0,316,126,79),
            spriteP1 = new Sprite(TextureManager.pepe,0,0,88,94),
            spriteP2 = new Sprite(TextureManager.pepe,88,0,88,94),
            spriteP3 = new Sprite(TextureManager.pepe,176,0,88,94),
            spriteP4 = new Sprite(TextureManager.pepe,264,0,88,94),
            spritePF = new Sprite(TextureManager.pepe,352,0,88,94);
    float deltaTime;

    public Dino() {
        setStartPrefs();
    }

    @Override
    public int hits(Rectangle hitbox) {
        // Bottom is checked first, so a box touching both returns 1; 4 means only the head box
        // overlaps, and -1 means neither does.
        if (bottom.overlaps(hitbox)) return 1;
        else if (top.overlaps(hitbox)) return 4;
        return -1;
    }

    @Override
    public void action(int action, float veloY, float y) {
        // Both codes from hits land the hero: velocity goes to 0, which lets jump work again, and
        // y snaps to the caller's surface height, while veloY is ignored.
        if (action == 1||action == 4) {
            velocityY = 0;
            setPosition(full.x,y);
        }
    }

    @Override
    public void moveLeft(float deltaTime, int speed) {

    }

    @Override
    public void moveRight(float speed) {

    }

    @Override
    public void update(float deltaTime) {
        // A frame longer than 0.2 s counts as 0.05 s, which limits how far one stalled frame can
        // move the hero.
        if (deltaTime>0.2) deltaTime = 0.05f;
        // Velocity is updated before position: at 0.05 s, 1300 becomes 1125 and y rises by 56.25.
        // Because gravity applies every frame, velocity stays 0 only if action resets it after
        // each update.
        velocityY -=gravity*deltaTime;
        setPosition(full.x,full.y+velocityY*deltaTime);
    }

    @Override
    public void setPosition(float X, float Y) {
        // Hitboxes and accessories are offset per hero to match each look, and CAT's head box sits
        // 10 units further right and 10 lower than the others.
        switch (whois) {
            case PEPE: {
                full.x = X;
                full.y = Y;
                bottom.x = X+20;
                bottom.y = Y;
                top.x = X+40;
                top.y = Y+60;
                spriteP1.setPosition(X,Y);
                spriteP2.setPosition(X,Y);
                spriteP3.setPosition(X,Y);
                spriteP4.setPosition(X,Y);
                spritePF.setPosition(X,Y);
                glass.setPosition(X+15,Y+74);
                hat.setPosition(X-2,Y+82);
                break;
            }
            case CAT: {
                full.x = X;
                full.y = Y;
                bottom.x = X+30;
                bottom.y = Y;
                top.x = X+50;
                top.y = Y+50;
                spriteC1.setPosition(X,Y);
                spriteC2.setPosition(X,Y);
                spriteC3.setPosition(X,Y);
                spriteC4.setPosition(X,Y);
                spriteCF.setPosition(X,Y);
                glass.setPosition(X+53,Y+52);
                hat.setPosition(X+48,Y+62);
                break;
            }
            default: {
                full.x = X;
                full.y = Y;
                bottom.x = X+20;
                bottom.y = Y;
                top.x = X+40;
                top.y = Y+60;
                spriteD1.setPosition(X,Y);
                spriteD2.setPosition(X,Y);
                spriteD3.setPosition(X,Y);
                spriteD4.setPosition(X,Y);
                spriteDF.setPosition(X,Y);
                glass.setPosition(X+31,Y+74);
                hat.setPosition(X+18,Y+82);
            }
        }

    }

    @Override
    public void draw(SpriteBatch batch) {
        switch (whois) {
            case CAT: {spriteC1.draw(batch); break;}
            case PEPE: {spriteP1.draw(batch); break;}
            default: spriteD1.draw(batch);
        }
    }

    public void draw(SpriteBatch batch, GameStatus status) {
        deltaTime = Gdx.graphics.getDeltaTime();
        if (deltaTime>0.2) deltaTime = 0.05f;
        animationTime = (int)(animationTime+(1000f*deltaTime));
        // while in the air the standing frame is shown
        if (velocityY!=0&&status!=GameStatus.Collapse&&status!=GameStatus.Preferences) {
            switch (whois) {
                case CAT: {spriteC1.draw(batch); break;}
                case PEPE: {spriteP1.draw(batch); break;}
                default: spriteD1.draw(batch);
            }
        } else {
            switch (status) {
                case Runnning: {
                    // The run cycle steps every 100 ms over four frames: at 250 ms, 250/100 is 2
                    // and 2%4 is 2, so the third frame is drawn.
                    switch (animationTime/100%4) {
                        case 0: {
                            switch (whois) {
                                case CAT: {spriteC2.draw(batch);break;}
                                case PEPE: {spriteP4.draw(batch);break;}
                                default: spriteD4.draw(batch);
                            }
                            break;
                        }
                        case 1: {
                            switch (whois) {
                                case CAT: {spriteC3.draw(batch);break;}
                                case PEPE: {spriteP2.draw(batch);break;}
                                default: spriteD2.draw(batch);
                            }
                            break;
                        }
                        case 2: {
                            switch (whois) {
                                case CAT: {spriteC4.draw(batch);break;}
                                case PEPE: {spriteP3.draw(batch);break;}
                                default: spriteD3.draw(batch);
                            }
                            break;
                        }
                        default: {
                            switch (whois) {
                                case CAT: {spriteC1.draw(batch);break;}
                                case PEPE: {spriteP1.draw(batch);break;}
                                default: spriteD1.draw(batch);
                            }
                            break;
                        }
                    }
                    break;
                }
                case Collapse: {
                    switch (whois) {
                        case CAT: {spriteCF.draw(batch);break;}
                        case PEPE: {spritePF.draw(batch);break;}
                        default: spriteDF.draw(batch);
                    }
                    break;
                }
                // Nothing is drawn on the ground while in Preferences.
                case Preferences: {
                    break;
                }
                default: {
                    switch (whois) {
                        case CAT: {spriteC1.draw(batch);break;}
                        case PEPE: {spriteP1.draw(batch);break;}
                        default: spriteD1.draw(batch);
                    }
                    break;
                }
            }
        }
        // Accessories are drawn over the body in every status except Collapse and Preferences, and
        // NONE matches no case, so it draws nothing.
        if (status!=GameStatus.Collapse&&status!=GameStatus.Preferences) {
            switch (accessory) {
                case GLASS: {
                    glass.draw(batch);
                    break;
                }
                case HAT: {
                    hat.draw(batch);
                    break;
                }
            }
        }
    }

    @Override
    public void jump() {
        // Jumping only from rest blocks a second jump while in the air.
        if (velocityY==0) velocityY = startVelocityY;
    }

    public void jump(int modifire) {
        // A larger divisor gives a weaker jump: 2 halves the speed to 650, and the peak falls to a
        // quarter, roughly 60 units.
        if (velocityY==0) velocityY = startVelocityY/modifire;
    }

    @Override
    public float getX() {
        return full.x;
    }

    public float getY() {
        return full.y;
    }

    public void setAccessory(ACCESSORY accessory) {
        this.accessory = accessory;
    }

    public void setHero(WHOIS whois) {
        this.whois = whois;
        // setStartPrefs then rebuilds the hitboxes for the new hero and returns it to (50, 100)
        // with zero velocity.
        setPosition(full.x,full.y);
        setStartPrefs();
    }

    private void setStartPrefs() {
        // full is 88 by 94 for every hero, including the 126 by 79 cat.
        full = new Rectangle(0,0,88,94);
        switch (whois) {
            case CAT: {
                // Only width and height matter here, because setPosition replaces x and y with
                // offsets for each hero.
                bottom = new Rectangle(40,5,25,40);
                top = new Rectangle(40,60,35,20);
                break;
            }
            default: {
                bottom = new Rectangle(20,5,30,50);
                top = new Rectangle(40,60,35,20);
            }
        }
        // Start position (50, 100) with zero velocity, so the hero is standing and can jump at
        // once.
        setPosition(50,100);
        velocityY = 0;
    }

    @Override
    public Rectangle getHitBox() {
        return null;
    }

    @Override
    public int hitAction(int action) {
        return 0;
    }
}
