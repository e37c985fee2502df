/*
 * Flying obstacle that slides left across the screen and flaps between two frames, drawn in one of
 * three looks chosen by WHOIS. setPosition keeps every sprite and the full rectangle at the same
 * corner, so moveLeft only has to shift that one point. draw(batch, status) advances a millisecond
 * clock from the frame time and hands off to a helper for the current look, which flips frames
 * only while the game is running.
 */
package com.renvatra.DinoLibGDX.objects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.renvatra.DinoLibGDX.GameStatus;
import com.renvatra.DinoLibGDX.tools.TextureManager;

public class Bird extends GameObject {

    /**
     * The constructor always replaces this with its argument, so the FLAPPY initial value is never
     * the one drawn.
     */
    private WHOIS whois = WHOIS.FLAPPY;

    public enum WHOIS {
        PTERO,
        NYAN,
        FLAPPY
    }

    /**
     * Its x and y follow the bird, while the 72 by 20 size is never read inside this class.
     */
    public Rectangle full = new Rectangle(10,30,72,20);
    private Sprite spriteP1 = new Sprite(TextureManager.ptero1,0,0,92,80);
    private Sprite spriteP2 = new Sprite(TextureManager.ptero2,0,0,92,80);
    /**
     * Both nyan frames come from one texture: the first 202 pixels wide from x 0, the second from
     * x 202.
     */
    private Sprite spriteN1 = new Sprite(TextureManager.nyan,0,0,202,80);
    private Sprite spriteN2 = new Sprite(TextureManager.nyan,202,0,202,80);
    private Sprite spriteB1 = new Sprite(TextureManager.bird,0,0,92,76);
    private Sprite spriteB2 = new Sprite(TextureManager.bird,92,0,92,76);
    /**
     * Milliseconds of animation added up by draw(batch, status) and truncated to int each frame.
     */
    private int animationTime;
    private float deltaTime;

    public Bird(float x, float y,WHOIS whois) {
        setPosition(x,y);
        this.whois = whois;
    }

    @Override
    public void setPosition(float x, float y) {
        full.x = x;
        full.y = y;
        spriteP1.setPosition(x,y);
        spriteP2.setPosition(x,y);
        spriteN1.setPosition(x,y);
        spriteN2.setPosition(x,y);
        spriteB1.setPosition(x,y);
        spriteB2.setPosition(x,y);
    }

    @Override
    public void moveLeft(float deltaTime, int speed) {
        // Moves speed*deltaTime per call, e.g. speed 200 over 0.05 s shifts 10 units left.
        setPosition(full.x-speed*deltaTime,full.y);
    }

    @Override
    public void moveRight(float speed) {

    }

    @Override
    public int hits(Rectangle hitbox) {
        return 0;
    }

    @Override
    public Rectangle getHitBox() {
        return null;
    }

    @Override
    public int hitAction(int action) {
        return 0;
    }

    public void draw(SpriteBatch batch, GameStatus status) {
        deltaTime = Gdx.graphics.getDeltaTime();
        // A stalled frame longer than 0.2 s counts as 0.05 s, so the flap clock never leaps ahead
        // several frames at once.
        if (deltaTime>0.2) deltaTime = 0.05f;
        animationTime = (int)(animationTime+(1000f*deltaTime));
        switch (whois) {
            case NYAN:
                drawNyan(batch,status);
                break;
            case FLAPPY:
                drawBird(batch,status);
                break;
            // PTERO reaches this default branch.
            default:
                drawPtero(batch,status);
        }
    }

    private void drawPtero(SpriteBatch batch, GameStatus status) {
        switch (status) {
            case Runnning:
                // The frame changes every 400 ms: at 850 ms, 850/400 is 2 and 2%2 is 0, giving the
                // first frame; at 1250 ms, 3%2 is 1, giving the second.
                if (animationTime/400%2!=0) {
                    spriteP2.draw(batch);
                } else {
                    spriteP1.draw(batch);
                }
                break;
            // Any other status holds the first frame while animationTime keeps counting.
            default:
                spriteP1.draw(batch);
        }
    }

    private void drawNyan(SpriteBatch batch, GameStatus status) {
        switch (status) {
            case Runnning:
                if (animationTime/400%2!=0) {
                    spriteN2.draw(batch);
                } else {
                    spriteN1.draw(batch);
                }
                break;
            default:
                spriteN1.draw(batch);
        }
    }

    private void drawBird(SpriteBatch batch, GameStatus status) {
        switch (status) {
            case Runnning:
                if (animationTime/400%2!=0) {
                    spriteB2.draw(batch);
                } else {
                    spriteB1.draw(batch);
                }
                break;
            default:
                spriteB1.draw(batch);
        }
    }

    @Override
    public void draw(SpriteBatch batch) {
        spriteP1.draw(batch);
    }

    @Override
    public float getX() {
        return full.x;
    }

    public float getY() {
        return full.y;
    }

    @Override
    public void update(float deltaTime) {

    }

    @Override
    public void action(int action, float veloY, float y) {

    }

    @Override
    public void jump() {

    }
}
