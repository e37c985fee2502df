/*
 * Declares what the game loop needs from every world object: placing and moving it, drawing it
 * with a SpriteBatch, a per-frame update, jump and action, and hit tests that take or return a
 * Rectangle hit box and answer with an int.
 */
package com.renvatra.DinoLibGDX.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

/**
 * Base of every object in the game world.
 */
public abstract class GameObject {

    public abstract void setPosition(float x, float y);

    public abstract void moveLeft(float deltaTime, int speed);

    public abstract void moveRight(float speed);

    public abstract int hits(Rectangle hitbox);

    public abstract Rectangle getHitBox();

    public abstract int hitAction(int action);

    public abstract void draw(SpriteBatch batch);

    public abstract float getX();

    public abstract void update(float deltaTime);

    public abstract void action(int action, float veloY, float y);

    public abstract void jump();
}
