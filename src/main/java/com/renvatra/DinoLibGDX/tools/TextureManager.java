/*
 * Holds the game's textures as public static fields so that any class, such as Path, can read them
 * without passing them around. Each texture is loaded from its own file under sprites in the
 * internal assets by create, and released by dispose. create must run before any field is read,
 * and Texture construction needs the libGDX graphics context, so it belongs after the application
 * has started. dispose leaves the fields holding released textures, so create has to run again
 * before they are used after it.
 */
package com.renvatra.DinoLibGDX.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class TextureManager {
	
	/**
	 * Each score field has an x10 partner loaded from a separate file.
	 */
	public static Texture score500, score500x10, score1100, score1100x10, score1300, score1300x10, score1500, score1500x10;
	/**
	 * path1 to path10 are the pool Path picks from in its constructor switch. Adding or removing
	 * one here also means changing that switch and the matching create and dispose lines.
	 */
	public static Texture dino1,dino2,dino3,dino4,dinofail, pulp, nokia, path1,path2,path3,path4,path5,path6,path7,path8,path9,path10;
	public static Texture bird,cloud,clouddog, cat,pepe, ghost1,ghost2, cup, restart, bench, hat,ads, green;
	public static Texture cactus1,cactus2,cactus3,cactus4,cactus5,cactus6,cactus7,cactus8,gpgButtonGray, gpgButtonGreen;
	public static Texture pir1,pir2,pir3,ptero1,ptero2, glass;
	/**
	 * Icon textures are separate files from the full-size sprites they sit beside, such as catIcon
	 * next to cat.
	 */
	public static Texture glassIcon, faceIcon, pteroIcon, nyanIcon, catIcon, pirIcon, dinoIcon, cactusIcon, flappyIcon, ghostIcon, hatIcon, pepeIcon;
	public static Texture nyan;
	/**
	 * Each call builds new Texture objects, so a second call without dispose in between leaves the
	 * earlier ones unreleased. If a file cannot be read, the Texture constructor throws, and
	 * fields not yet reached keep their previous value.
	 */
	public static void create() {
		path1=new Texture(Gdx.files.internal("sprites/path1.png"));
		path2=new Texture(Gdx.files.internal("sprites/path2.png"));
		path3=new Texture(Gdx.files.internal("sprites/path3.png"));
		path4=new Texture(Gdx.files.internal("sprites/path4.png"));
		path5=new Texture(Gdx.files.internal("sprites/path5.png"));
		path6=new Texture(Gdx.files.internal("sprites/path6.png"));
		path7=new Texture(Gdx.files.internal("sprites/path7.png"));
		path8=new Texture(Gdx.files.internal("sprites/path8.png"));
		path9=new Texture(Gdx.files.internal("sprites/path9.png"));
		path10=new Texture(Gdx.files.internal("sprites/path10.png"));
		cactus1=new Texture(Gdx.files.internal("sprites/cactus1.png"));
		cactus2=new Texture(Gdx.files.internal("sprites/cactus2.png"));
		cactus3=new Texture(Gdx.files.internal("sprites/cactus3.png"));
		cactus4=new Texture(Gdx.files.internal("sprites/cactus4.png"));
		cactus5=new Texture(Gdx.files.internal("sprites/cactus5.png"));
		cactus6=new Texture(Gdx.files.internal("sprites/cactus6.png"));
		cactus7=new Texture(Gdx.files.internal("sprites/cactus7.png"));
		cactus8=new Texture(Gdx.files.internal("sprites/cactus8.png"));
		// The piranha and ghost fields use shortened names, but their file names differ, so keep
		// the field and the path together when renaming.
		pir1 = new Texture(Gdx.files.internal("sprites/piranha1.png"));
		pir2 = new Texture(Gdx.files.internal("sprites/piranha2.png"));
		pir3 = new Texture(Gdx.files.internal("sprites/piranha3.png"));
		ghost1 = new Texture(Gdx.files.internal("sprites/gh1.png"));
		ghost2 = new Texture(Gdx.files.internal("sprites/gh2.png"));
		nokia = new Texture(Gdx.files.internal("sprites/nokia.png"));
		pulp = new Texture(Gdx.files.internal("sprites/pulp.png"));
		dino1=new Texture(Gdx.files.internal("sprites/dino1.png"));
		dino2=new Texture(Gdx.files.internal("sprites/dino2.png"));
		dino3=new Texture(Gdx.files.internal("sprites/dino3.png"));
		dino4=new Texture(Gdx.files.internal("sprites/dino4.png"));
		dinofail=new Texture(Gdx.files.internal("sprites/dinofail.png"));
		cat=new Texture(Gdx.files.internal("sprites/cat.png"));
		pepe=new Texture(Gdx.files.internal("sprites/pepe.png"));
		ptero1 = new Texture(Gdx.files.internal("sprites/ptero1.png"));
		ptero2 = new Texture(Gdx.files.internal("sprites/ptero2.png"));
		nyan = new Texture(Gdx.files.internal("sprites/nyan.png"));
		bird=new Texture(Gdx.files.internal("sprites/bird.png"));
		cloud=new Texture(Gdx.files.internal("sprites/cloud.png"));
		clouddog=new Texture(Gdx.files.internal("sprites/clouddog.png"));
		restart=new Texture(Gdx.files.internal("sprites/restart.png"));
		cup=new Texture(Gdx.files.internal("sprites/cup.png"));
		ads=new Texture(Gdx.files.internal("sprites/ads.png"));
		bench=new Texture(Gdx.files.internal("sprites/bench.png"));
		// green loads green-frame.png, and glass loads sunglass.png.
		green=new Texture(Gdx.files.internal("sprites/green-frame.png"));
		glass=new Texture(Gdx.files.internal("sprites/sunglass.png"));
		hat = new Texture(Gdx.files.internal("sprites/hat.png"));
		glassIcon=new Texture(Gdx.files.internal("sprites/iconglass.png"));
		faceIcon = new Texture(Gdx.files.internal("sprites/icondino.png"));
		pteroIcon=new Texture(Gdx.files.internal("sprites/bird_icon.png"));
		nyanIcon=new Texture(Gdx.files.internal("sprites/nyan_icon.png"));
		catIcon=new Texture(Gdx.files.internal("sprites/caticon.png"));
		dinoIcon=new Texture(Gdx.files.internal("sprites/dinoicon.png"));
		cactusIcon=new Texture(Gdx.files.internal("sprites/cactusicon.png"));
		pirIcon=new Texture(Gdx.files.internal("sprites/piranhaicon.png"));
		hatIcon=new Texture(Gdx.files.internal("sprites/iconhat.png"));
		flappyIcon=new Texture(Gdx.files.internal("sprites/flappyicon.png"));
		ghostIcon=new Texture(Gdx.files.internal("sprites/gh_icon.png"));
		pepeIcon=new Texture(Gdx.files.internal("sprites/pepeicon.png"));
		// Plain score textures are loaded before their x10 partners. Order here does not matter as
		// long as each field gets exactly one line.
		score500=new Texture(Gdx.files.internal("sprites/500score.png"));
		score1100=new Texture(Gdx.files.internal("sprites/1100score.png"));
		score1300=new Texture(Gdx.files.internal("sprites/1300score.png"));
		score1500=new Texture(Gdx.files.internal("sprites/1500score.png"));
		score500x10=new Texture(Gdx.files.internal("sprites/500x10score.png"));
		score1100x10=new Texture(Gdx.files.internal("sprites/1100x10score.png"));
		score1300x10=new Texture(Gdx.files.internal("sprites/1300x10score.png"));
		score1500x10=new Texture(Gdx.files.internal("sprites/1500x10score.png"));
		// The two badge textures are the last ones loaded, and they are the last ones released in
		// dispose.
		gpgButtonGray=new Texture(Gdx.files.internal("sprites/ic_play_games_badge_gray.png"));
		gpgButtonGreen=new Texture(Gdx.files.internal("sprites/ic_play_games_badge_green.png"));
	}
	/**
	 * Releases the GPU memory of each texture loaded by create, one call per field. It relies on
	 * create having finished: a field still null would throw NullPointerException at its dispose
	 * call and stop the remaining textures from being freed. The fields are not cleared
	 * afterwards.
	 */
	public static void dispose() {
		path1.dispose();
		path2.dispose();
		path3.dispose();
		path4.dispose();
		path5.dispose();
		path6.dispose();
		path7.dispose();
		path8.dispose();
		path9.dispose();
		path10.dispose();
		cactus1.dispose();
		cactus2.dispose();
		cactus3.dispose();
		cactus4.dispose();
		cactus5.dispose();
		cactus6.dispose();
		cactus7.dispose();
		cactus8.dispose();
		pir1.dispose();
		pir2.dispose();
		pir3.dispose();
		ghost1.dispose();
		ghost2.dispose();
		// pulp and nokia are released in the opposite order to create. Each field needs exactly
		// one dispose call, and the order does not matter.
		pulp.dispose();
		nokia.dispose();
		dino1.dispose();
		dino2.dispose();
		dino3.dispose();
		dino4.dispose();
		dinofail.dispose();
		cat.dispose();
		pepe.dispose();
		ptero1.dispose();
		ptero2.dispose();
		nyan.dispose();
		bird.dispose();
		cloud.dispose();
		clouddog.dispose();
		restart.dispose();
		cup.dispose();
		ads.dispose();
		bench.dispose();
		green.dispose();
		glass.dispose();
		hat.dispose();
		glassIcon.dispose();
		faceIcon.dispose();
		pteroIcon.dispose();
		nyanIcon.dispose();
		catIcon.dispose();
		pirIcon.dispose();
		cactusIcon.dispose();
		dinoIcon.dispose();
		flappyIcon.dispose();
		hatIcon.dispose();
		ghostIcon.dispose();
		pepeIcon.dispose();
		score500.dispose();
		score1100.dispose();
		score1300.dispose();
		score1500.dispose();
		score500x10.dispose();
		score1100x10.dispose();
		score1300x10.dispose();
		score1500x10.dispose();
		// When a new texture field is added, it needs a line here as well as in create, or its
		// memory stays allocated.
		gpgButtonGray.dispose();
		gpgButtonGreen.dispose();
	}


	
}
