/*
 * Background cloud that scrolls left with the world. The constructor picks one of two sprites at
 * random and sizes full to match it, and setPosition keeps the sprite on full's corner.
 */
package com.renvatra.DinoLibGDX.objects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.renvatra.DinoLibGDX.tools.TextureManager;

/**
 * Background decoration. It has no collisions.
 */
public class Cloud extends GameObject {

    public Rectangle full;
    private Sprite sprite;

    public Cloud(float startX, float startY, Bird.WHOIS whois) {
        // rare dog-shaped cloud, never in the pterodactyl theme
        if (whois!= Bird.WHOIS.PTERO&&MathUtils.random(100)>98) {
            full = new Rectangle(0,0,41,36);
            sprite = new Sprite(TextureManager.clouddog,0,0,41,36);
        } else {
            full = new Rectangle(0,0,94,30);
            sprite = new Sprite(TextureManager.cloud,0,0,94,30);
        }

        // Y is used as given, so unlike cacti, clouds can sit at any height.
        setPosition(startX,startY);
    }

    @Override
    public void setPosition(float X, float Y) {
        full.x = X;
        full.y = Y;
        sprite.setPosition(X,Y);
    }

    @Override
    public void moveLeft(float deltaTime, int speed) {
        // Shifts left by speed*deltaTime, so a cloud given a smaller speed than the obstacles
        // drifts more slowly.
        setPosition(full.x-speed*deltaTime,full.y);
    }

    @Override
    public void moveRight(float speed) {

    }

    @Override
    public void draw(SpriteBatch batch) {
        sprite.draw(batch);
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
    public float getX() {
        return full.x;
    }

    @Override
    public void update(float deltaTime) {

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
