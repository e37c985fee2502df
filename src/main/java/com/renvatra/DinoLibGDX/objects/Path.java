/*
 * Draws one scrolling ground segment. The constructor picks one of ten path textures at random,
 * cuts a 240x24 region from it, and places it at the given x with a fixed y of 100. The full
 * rectangle holds the position. moveLeft shifts that position by speed times frame time, and
 * setPosition moves the sprite with it so that draw and getX stay in step.
 */
package com.renvatra.DinoLibGDX.objects;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.renvatra.DinoLibGDX.tools.TextureManager;

public class Path extends GameObject {

	Sprite sprite;
	Rectangle full = new Rectangle(0,0,128,128);
	Rectangle top = new Rectangle(0,0,1,1);
	Rectangle left;
	Rectangle right;
	Rectangle bottom;
	
	public Path(float pos) {
		// MathUtils.random(10) yields 0 to 10 inclusive. Cases 1 to 9 pick path1 to path9, and the
		// default takes both 0 and 10, so path10 comes up in 2 of 11 cases and each other texture
		// in 1 of 11. TextureManager.create must already have loaded these fields.
		switch(MathUtils.random(10)) {case 1: sprite=new Sprite(TextureManager.path1,0,0,240,24);break;case 2:sprite=new Sprite(TextureManager.path2,0,0,240,24);break;case 3: sprite=new Sprite(TextureManager.path3,0,0,240,24);break; case 4: sprite=new Sprite(TextureManager.path4,0,0,240,24);break;
		case 5: sprite=new Sprite(TextureManager.path5,0,0,240,24);break; case 6: sprite=new Sprite(TextureManager.path6,0,0,240,24);break;case 7: sprite=new Sprite(TextureManager.path7,0,0,240,24);break;
		case 8: sprite=new Sprite(TextureManager.path8,0,0,240,24);break; case 9: sprite=new Sprite(TextureManager.path9,0,0,240,24);break; default: sprite=new Sprite(TextureManager.path10,0,0,240,24); }
		// The sprite is built above before this call, because setPosition also moves the sprite.
		setPosition(pos, 100);
	}
	@Override
	public void setPosition(float x, float y) {
		full.x = x;
		full.y = y;
		sprite.setPosition(x, y);
		
	}
	@Override
	public void jump() {
			
	}
	@Override
	public void moveLeft(float deltaTime, int speed) {
		// For example, speed 300 and deltaTime 0.02 move x left by 6 units on this call while y
		// stays where it was.
		setPosition(full.x - speed*deltaTime, full.y);
	}
	@Override
	public void moveRight(float deltaX) {
		
	}
	@Override
	public void update(float deltaTime) {
		
	}
	@Override
	public void action(int action, float veloY, float y) {
		
		
	}
	@Override
	public void draw(SpriteBatch batch) {
		sprite.draw(batch);
	}
	@Override
	public Rectangle getHitBox() {
		return null;	
	}
	@Override
	public int hitAction(int action) {
		return 0;
		
	}
	@Override
	public int hits(Rectangle rectangle) {
		return 0;
	
	}
	@Override
	public float getX() {
		return full.x;
	}
}
