/*
 * Runs a physics shooting game as an Android activity. b() loads textures, fonts, sounds and saved
 * progress, and c() then builds the menu, level-select, loading and game scenes and starts the
 * first stage. startLevel rebuilds the per-stage PhysicsWorld and gameScene, with loadLevelFile
 * reading the stage file through MapSizeParser and TileParser; spawnBox, spawnDroid and
 * addStaticBody add bodies to that world. A shot runs through the two touch handlers: touching
 * launchArea records aimStartX/Y, dragging lays out aim dots, and release sets playerBody's
 * velocity and uses up one of shotsLeft, after which handleBallOffscreen puts the player back or
 * ends the stage. Helper classes built with `this` reach back through package-visible fields and
 * the static forwarding methods.
 */
package com.evbetra.boxforest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.openfeint.api.a.ap;
import com.openfeint.api.a.aw;
import com.openfeint.api.ui.Dashboard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.b.a.b_2;
import org.anddev.andengine.opengl.a.a.a_2;
import org.anddev.andengine.opengl.a.c_2;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class Cube extends LayoutGameActivity implements org.anddev.andengine.a.a.a.a, b_2,
		org.anddev.andengine.b.a.b.b_2, org.anddev.andengine.b.a.e, org.anddev.andengine.e.b.a.c.b {
	org.anddev.andengine.b.a.f gameScene;	
	org.anddev.andengine.b.a.f menuScene;
	private org.anddev.andengine.b.a.f levelSelectScene;
	private org.anddev.andengine.b.a.f loadingScene;
	org.anddev.andengine.f.b.a.a hudLayer;	
	org.anddev.andengine.f.b.b camera;	
	org.anddev.andengine.f.a.c.b fadeInEffect;
	private org.anddev.andengine.f.a.c.b fadeOutEffect;
	
	private org.anddev.andengine.opengl.a.e faceAtlas;	
	private a_2 faceTextureRegion;
	private a_2 droidFaceRegion;
	private a_2 boxFaceRegion;
	private a_2 steelRegion;
	private a_2 waterRegion;
	private a_2 bubbleRegion;
	private a_2 box64Region;
	private a_2 soundButtonRegion;
	private a_2 zoomButtonRegion;
	private a_2 powerButtonRegion;
	private a_2 feintButtonRegion;
	
	private org.anddev.andengine.opengl.a.e tiledAtlasTexture;
	protected org.anddev.andengine.opengl.a.a.c menuButtonRegion;	
	org.anddev.andengine.b.e.a zoomToggle;
	private org.anddev.andengine.b.e.a feintToggle;
	org.anddev.andengine.d.b.a crushSound;
	private org.anddev.andengine.d.b.a warpSound;
	private org.anddev.andengine.d.b.a fireSound;
	org.anddev.andengine.d.b.a droidSound;
	org.anddev.andengine.d.b.a bellSound;
	org.anddev.andengine.d.b.a whooshSound;
	org.anddev.andengine.d.b.a bounceSound;
	private org.anddev.andengine.opengl.a.a.c[] parallaxTiles;
	private org.anddev.andengine.opengl.a.a.c[] spikeRegions;
	private org.anddev.andengine.opengl.a.a.c[] ballRegions;
	private org.anddev.andengine.opengl.a.a.c smallBoxRegion;
	private org.anddev.andengine.opengl.a.a.c smallSteelRegion;
	private org.anddev.andengine.opengl.a.a.c cloudRegion;
	private org.anddev.andengine.opengl.a.a.c playerBubbleRegion;
	private org.anddev.andengine.opengl.a.e playerFaceAtlas;
	private org.anddev.andengine.opengl.a.a.c playerFaceRegion;
	org.anddev.andengine.f.a.a.a ballMouseJoint;
	org.anddev.andengine.b.g.a ballBody_sprite;
	org.anddev.andengine.b.g.a aimIndicator;
	private org.anddev.andengine.b.g.a launchArea;
	BoxSprite player;
	Body playerBody;
	private org.anddev.andengine.b.e.d playerFaceSprite;
	private org.anddev.andengine.b.e.d cloudSprite;
	org.anddev.andengine.b.e.d statusSprite;
	org.anddev.andengine.b.e.d hiddenSprite;
	private org.anddev.andengine.b.e.a soundToggle;
	org.anddev.andengine.b.e.a powerToggle;
	protected org.anddev.andengine.opengl.a.a.c resetButtonRegion;
	org.anddev.andengine.b.d.a statsLabel;
	private org.anddev.andengine.opengl.a.e parallaxAtlas;
	private org.anddev.andengine.opengl.a.a.c cloudTexture;
	private org.anddev.andengine.opengl.a.a.c groundTexture;
	private org.anddev.andengine.opengl.a.a.c panelRegion;
	private org.anddev.andengine.opengl.a.a.c bgStripRegion;
	private org.anddev.andengine.opengl.a.a.c skyRegion;
	private org.anddev.andengine.opengl.a.e buttonAtlas;	
	private org.anddev.andengine.a.a.a.b touchDetector;
	private org.anddev.andengine.e.b.a.c.a multiTouchDetector;
	SharedPreferences prefs;
	
	PhysicsWorld physicsWorld;
	String leaderboardId;
	String stageData;
	long droidStat;
	long boxStat;
	long playerStat;
	private org.anddev.andengine.opengl.a.e fontAtlas;
	private org.anddev.andengine.opengl.d.e fontRegion;
	org.anddev.andengine.b.d.a scoreLabel;
	org.anddev.andengine.b.d.a shotsLabel;
	org.anddev.andengine.b.d.a completedLabel;
	private org.anddev.andengine.b.d.a messageLabel;
	protected org.anddev.andengine.opengl.a.a.c quitButtonRegion;
	protected org.anddev.andengine.opengl.a.a.c playButtonRegion;
	protected org.anddev.andengine.opengl.a.a.c submitButtonRegion;
	protected org.anddev.andengine.opengl.a.a.c loginButtonRegion;
	protected org.anddev.andengine.opengl.a.a.c nextButtonRegion;
	protected org.anddev.andengine.opengl.a.a.c resumeButtonRegion;
	protected org.anddev.andengine.b.a.b.a_2 pauseMenu;
	protected org.anddev.andengine.b.a.b.a_2 levelCompleteMenu;
	protected org.anddev.andengine.b.a.b.b.b nextButton;
	protected org.anddev.andengine.b.a.b.b.b submitButton;
	protected TiledBoxSprite playSprite;
	protected TiledBoxSprite submitSprite;
	protected TiledBoxSprite loginSprite;
	protected TiledBoxSprite quitSprite;

	/**
	 * Default view width. a() raises it to 800 on displays whose height-to-width ratio is 0.6 or
	 * less, or 1.6 or more. The view height is 480 in both cases.
	 */
	int screenWidth = 720;
	/**
	 * 1440x960 is exactly the default 720x480 view divided by minZoom 0.5. startCameraPan zooms to
	 * minZoom, and zoomCamera never goes below it.
	 */
	int worldWidth = 1440;
	int worldHeight = 960;
	float minZoom = 0.50f;
	/**
	 * The same static factory builds every fixture below. Only the first three floats and the
	 * three shorts differ between them.
	 */
	private FixtureDef defaultStaticFixture = org.anddev.andengine.e.a.a.c.a(0.0f, 0.0f, 1.0f, false, (short) 64, (short) 255, (short) 0); // 64&255
	private FixtureDef bouncyStaticFixture = org.anddev.andengine.e.a.a.c.a(0.0f, 0.0f, 1.0f, false, (short) 4, (short) 252, (short) 0); // 4&252
	private FixtureDef playerFixture = org.anddev.andengine.e.a.a.c.a(1.0f, 0.2f, 1.0f, false, (short) 1, (short) 251, (short) 0); // 1&251
	private FixtureDef droidFixture = org.anddev.andengine.e.a.a.c.a(1.0f, 0.5f, 0.0f, false, (short) 128, (short) 253, (short) 0); // 128&253
	private FixtureDef bubbleFixture = org.anddev.andengine.e.a.a.c.a(1.0f, 1.0f, 0.1f, false, (short) 2, (short) 67, (short) 0); // 2&67
	/**
	 * Type tags are Strings compared with equals() in spawnBox and spawnDroid. An unknown tag
	 * makes either method throw IllegalArgumentException.
	 */
	static final Object boxType = "box";
	static final Object steelType = "steel";
	static final Object waterType = "water";
	static final Object bubbleType = "bubble";
	static final Object droidType = "droid";
	static final Object platformType = "platform";
	/**
	 * boxList and droidList are replaced with new lists in resetGameState. The other four lists
	 * are filled once in createGameScene and re-added to every new gameScene by populateGameScene.
	 */
	List boxList = new ArrayList();
	List droidList = new ArrayList();
	List particleList = new ArrayList();
	List spikeList = new ArrayList();
	List bubbleList = new ArrayList();
	List labelList = new ArrayList();
	/**
	 * Both scores go back to 0 in resetGameState. updateHud fetches leaderboards only while
	 * bestScore is still 0.
	 */
	long currentScore = 0;
	long bestScore = 0;
	int droidKillCount = 0;
	int boxCount = 0;
	int droidCount = 0;
	/**
	 * The initial 20 is overwritten with 10 by resetGameState, which c() reaches through
	 * startLevel before any play.
	 */
	int shotsLeft = 20;
	int maxShots = 10;
	int stageIndex = 0;
	/**
	 * Holds 0 or 1. The sound toggle flips it with ++ and %2, and every sound in this class plays
	 * only when it is 0.
	 */
	int soundMuted = 0;
	int particleCount = 0;
	int splashIndex = 0;
	int popupIndex = 0;
	private int backgroundIndex = 0;
	float zoomLevel = 1.0f;
	/**
	 * The scene touch handler resets touchDragX and touchDragY to 0 on launch. It takes its
	 * offscreen-reset branch only when touchDragX equals -1.
	 */
	float touchDragX = 0;
	float touchDragY = 0;
	/**
	 * A value of 0 in touchStartX means no drag is being tracked. The scroll handler only shifts
	 * the start point while it is positive, and a touch release always clears it.
	 */
	private float touchStartX = 0;
	private float touchStartY = 0;
	/**
	 * Set to the player's centre when launchArea is touched, and cleared to 0 after the launch.
	 * Both must be positive for aiming dots or a launch to happen.
	 */
	private float aimStartX = 0;
	private float aimStartY = 0;
	/**
	 * Set by touches on launchArea and on the HUD toggles. It stops the scene handler from feeding
	 * that same touch to touchDetector, and it is cleared on release.
	 */
	private boolean shotInProgress = false;
	private boolean zoomDragging = false;
	boolean playerLaunched = false;
	boolean inputEnabled = true;
	boolean levelRunning = false;
	/**
	 * d() creates adLayout only when this is true, and setAdVisible checks the same flag. As a
	 * result, adLayout is only dereferenced once it may exist.
	 */
	private static final boolean adsSupported = Build.VERSION.SDK_INT > 4;

	AdWhirlLayout adLayout;

	// === UI DEFINITIONS ===
	public void showFloatingText(final org.anddev.andengine.b.d.a text, String aString, float pX, float pY) {
		// Reuses the given label, stacking several modifiers on it. The vertical one moves it 50
		// units up from pY, with both ends offset by half of text.c(): for c() = 24 and pY = 300
		// it goes from 288 to 238. TextFinishHandler receives the label when the last modifier
		// ends.
		text.b(false);
		text.p();
		text.a(aString);
		text.a_(pX, pY);
		text.a(new org.anddev.andengine.b.b.k(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f, 1.0f));
		text.a(new org.anddev.andengine.b.b.m(1.0f, 0.0f, 70.0f));
		text.a(new org.anddev.andengine.b.b.q(1.0f,0.5f,1.0f));
		text.a(new org.anddev.andengine.b.b.o(1.0f, pY - text.c() / 2.0f, pY - 50.0f - text.c() / 2.0f, org.anddev.andengine.c.b.a.a.a()));
		text.a(new org.anddev.andengine.b.b.n(1.0f, new TextFinishHandler(this,text) ));
		text.a(true);
	}
	

	final void runFadeIn(float duration, boolean absolute) {
		// A new timer is built on every call, and the absolute flag is passed through to
		// SaveProgressHandler.
		final org.anddev.andengine.f.a.c.b fadeIn = new org.anddev.andengine.f.a.c.b(duration, new SaveProgressHandler(this,absolute));
		q.a(fadeIn);
	}

	private void runFadeOut(float duration, boolean absolute) {
		// The previously stored fadeOutEffect is removed from q before the StageStartHandler timer
		// is registered. This keeps the countdown timer from also firing.
		final org.anddev.andengine.f.a.c.b fadeOut = new org.anddev.andengine.f.a.c.b(duration, new StageStartHandler(this,absolute));
		q.b(this.fadeOutEffect);
		q.a(fadeOut);
	}

	private void startFadeIn(float duration) {
		// The timer is kept in fadeInEffect so that the touch handlers, advanceLevel and
		// exitToMenu can call a() or b() on it or remove it from q later.
		this.fadeInEffect = new org.anddev.andengine.f.a.c.b(duration,new BoundsHandler(this));
		q.a(this.fadeInEffect);
	}

	private void startFadeOut(float duration) {
		// The timer is stored in fadeOutEffect so that runFadeOut can remove it before scheduling
		// its own timer.
		this.fadeOutEffect = new org.anddev.andengine.f.a.c.b(duration, new CountdownHandler(this));
		q.a(this.fadeOutEffect);
	}

	static void runFadeOut(Cube cube, float duration, boolean absolute) {
		// This and the next two static methods let other classes in the package run the private
		// fade methods of a given Cube.
		cube.runFadeOut(duration, absolute);
	}

	static void startFadeIn(Cube cube, float duration) {
		cube.startFadeIn(duration);
	}

	static void startFadeOut(Cube cube, float duration) {
		cube.startFadeOut(duration);
	}


	public void showSplash(final org.anddev.andengine.b.e.d sprite, final float pX, final float pY) {
		// Takes a sprite from bubbleList, and handleBallOffscreen passes the last one. The sprite
		// is moved to (pX, pY) and SpriteLoadListener receives it when the modifier chain ends.
		sprite.b( false );
		sprite.p();
		sprite.a_(pX, pY);
		sprite.c(16.0f,16.0f);
		sprite.a(new org.anddev.andengine.b.b.m(1.0f, 0.0f, 70.0f));
		sprite.a(new org.anddev.andengine.b.b.q(1.0f, 1.0f, 1.7f, org.anddev.andengine.c.b.a.c.a()));
		sprite.a(new org.anddev.andengine.b.b.n(1.0f, new SpriteLoadListener(this,sprite)));
		sprite.a(true);
	}

	
	final void updateBackground() {
		// The sky texture is reloaded only when stageIndex crosses a band of 8 stages. The file
		// suffix alternates with backgroundIndex%2, so stages 0-7 use 0, 8-15 use 1 and 16-23 use
		// 0 again.
		if ((stageIndex/8)!= backgroundIndex) {
			backgroundIndex = stageIndex/8;
			this.skyRegion = org.anddev.andengine.opengl.a.a.d.a(this.parallaxAtlas, this, String.format("sky_300x275_%d.png", backgroundIndex%2), 554, 192);
		}
		// The sky covers the world minus its bottom 135 units, so it is 1440x825 with the default
		// sizes.
		final org.anddev.andengine.b.e.d sky = new org.anddev.andengine.b.e.d(0, 0, worldWidth, worldHeight - 135, this.skyRegion);	
		sky.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		float a1 = 0;
		float a2 = 0;
		float a3 = 0;
		// The tint depends on the same bands of 8 stages. It is passed to ParallaxBackground as
		// a3, a2, a1, in that order, and stages 24 and later share the last set.
		if (stageIndex < 8) {
			sky.d(0.5f);
			a3 = 1.0f;
			a2 = 0.2f;
			a1 = 0.2f;
		} else if (stageIndex < 16) {
			sky.d(0.7f);
			a3 = 0.5f;
			a2 = 0.5f;
			a1 = 1.0f;
		} else if (stageIndex < 24) {
			sky.d(0.5f);
			a3 = 0.9f;
			a2 = 0.2f;
			a1 = 0.6f;
		} else {
			sky.d(0.5f);
			a3 = 0.2f;
			a2 = 0.2f;
			a1 = 0.2f;
		}
		// The strip starts 115 units above the world's bottom edge, at y 845 of 960, and is 120
		// units high.
		final org.anddev.andengine.b.e.d strip = new org.anddev.andengine.b.e.d(0, worldHeight - 115, worldWidth, 120, this.bgStripRegion);
		final ParallaxBackground background = new ParallaxBackground(a3, a2, a1, 3, worldWidth);
		// The layers are added back to front with factors 0, -5, -7, -0.5 and 0. The ground is
		// placed so that its bottom sits 110 units above the world's bottom.
		background.a(new ScrollingBackground(0, sky));
		background.a(new ScrollingBackground(-5.0f, new org.anddev.andengine.b.e.d(0, 380, this.cloudTexture)));
		background.a(new ScrollingBackground(-7.0f, new org.anddev.andengine.b.e.d(0, 480, this.cloudTexture)));
		background.a(new ScrollingBackground(-0.50f, new org.anddev.andengine.b.e.d(0, worldHeight - this.groundTexture.j() - 110, this.groundTexture)));
		background.a(new ScrollingBackground(0, strip));


		// The new background is set on the current gameScene, so it has to be called after
		// startLevel has created that scene.
		gameScene.a(background);
	}

	private void loadLevelFile() {
		final org.anddev.andengine.g.b levelLoader = new org.anddev.andengine.g.b();
		// Stage files are read from the "level/" folder. The "level" and "entity" entries go to
		// MapSizeParser and TileParser, which are both given this activity.
		levelLoader.a("level/");
		levelLoader.a("level", new MapSizeParser(this));
		levelLoader.a("entity", new TileParser(this));
		try {
			// The file number wraps every 32 stages: stageIndex 0 loads stage1.txt, 31 loads
			// stage32.txt and 32 loads stage1.txt again. An IOException is only logged, and the
			// scene is left without the stage's map entities.
			levelLoader.a(this, String.format("stage%d.txt", stageIndex%32+1));
		} catch (final IOException e) {
			org.anddev.andengine.c.i.a(e);
		}
	}

    final void resetToGameScene()
    {
		// Shows the ad again, which exitToMenu and d() hid.
		setAdVisible(true);
		q.a(this.gameScene);
		// Dropping levelSelectScene makes the menu's play button rebuild it on its next use. The
		// rebuild then reflects any stageData changes.
		this.levelSelectScene = null;
		// Passes the full 1440x960 world range to the camera, replacing the view-sized range that
		// a(), advanceLevel and exitToMenu set.
		this.camera.a( 0, this.worldWidth, 0, this.worldHeight);
		this.scoreLabel.a(true);
		this.shotsLabel.a(true);
		startCameraPan();
    }

	/** Zooms out and pans the camera across the stage and back. */
	private void startCameraPan() {
		// With screenWidth 720 and zoom 0.5, screenWidth/2/zoomLevel is 720, so both pan targets
		// come out at 704. With 800 they are 624 and 784. The steps are: move from the ball's x,
		// wait 1, move, and wait 0.5.
		this.zoomLevel = this.minZoom;
		this.camera.b( this.zoomLevel );
		final org.anddev.andengine.b.b.h pan = new org.anddev.andengine.b.b.h(new SceneLoadListener(this), 0, new SceneProgressListener(this),
				new org.anddev.andengine.b.b.c(
						new org.anddev.andengine.b.b.j(2.0f, this.ballBody_sprite.k(), this.worldWidth - this.screenWidth / 2 / this.zoomLevel - 16.0f),
						new org.anddev.andengine.b.b.n(1.0f),
						new org.anddev.andengine.b.b.j(2.0f, this.worldWidth - this.screenWidth / 2 / this.zoomLevel - 16.0f, this.screenWidth / 2 / this.zoomLevel - 16.0f),
						new org.anddev.andengine.b.b.n(0.5f)));
		// ballBody_sprite is what gets animated here, and it is also the object handed to
		// camera.a.
		this.camera.a(this.ballBody_sprite);
		this.ballBody_sprite.p();
		this.ballBody_sprite.a(pan);
	}
	
	@Override
	public boolean a(final org.anddev.andengine.b.a.b.a_2 pMenuScene, final org.anddev.andengine.b.a.b.b.a pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
		boolean Done = false;
		// Item ids come from createPauseMenu and createLevelCompleteMenu: 0 menu, 1 reset, 2 quit,
		// 3 next, 4 resume, 5 submit. Every known id returns true and any other id returns false.
		switch(pMenuItem.h()) {
		case 0: // menu
		case 5: // submit
			// On the level-complete menu, menu and submit exit only while submitButton.j() is
			// true. From the pause menu they always exit.
			if (pMenuScene != this.levelCompleteMenu || this.submitButton.j()) {
				exitToMenu();
			}
			Done = true;
			break;
		case 3: // next
			// A disabled next button on the level-complete menu just consumes the click. Otherwise
			// stageIndex goes up by one and the case below reloads the new stage.
			if (pMenuScene == this.levelCompleteMenu && !this.nextButton.j()) {
				Done = true;
				break;
			}
			stageIndex++;
			// fall through to restart with the next stage
		case 1: // reset
			this.gameScene.c();
		    advanceLevel();
			Done = true;
			break;
		case 2: // quit
			finish();
			Done = true;
			break;
		case 4: // resume
			this.gameScene.c();
			Done = true;
			break;
		default:
			Done = false;
			break;
		}
		return Done;
	}

    private void advanceLevel(){
		// Removes the power and zoom toggles from hudLayer and hides all three HUD labels before
		// the loading scene is shown. exitToMenu does the same teardown.
		this.hudLayer.b( (org.anddev.andengine.b.a.d) this.powerToggle );
		this.powerToggle.a( false );
		this.hudLayer.b( (org.anddev.andengine.b.a.d) this.zoomToggle );
		this.zoomToggle.a( false );        	
		this.scoreLabel.a( false );
		this.shotsLabel.a( false );
		this.completedLabel.a( false );
		q.a(this.loadingScene);		
		// The camera-moving fade-in timer is removed so that it cannot act on the scene that is
		// about to be replaced.
		q.b(fadeInEffect);
		// The camera goes back to a single 720 or 800 by 480 range at zoom 1 while the loading
		// scene is up.
		this.camera.a(0, this.screenWidth, 0, 480 );
		this.zoomLevel = 1.0f;
		this.camera.b( this.zoomLevel );				        
		// c() is called on the old gameScene, because startLevel replaces the field on the next
		// line.
		gameScene.c();            	
		startLevel();
		// RefreshHandler runs after a 2-second timer, which leaves the loading scene on screen
		// while startLevel's work settles.
		final org.anddev.andengine.f.a.c.b refresh = new org.anddev.andengine.f.a.c.b(2.0f,new RefreshHandler(this));
		q.a( refresh );       
    }
    
	private void exitToMenu(){
		// The ad is hidden on the menu and shown again by resetToGameScene.
		setAdVisible(false);
		this.hudLayer.b( (org.anddev.andengine.b.a.d) this.powerToggle );
		this.powerToggle.a( false );
		this.hudLayer.b( (org.anddev.andengine.b.a.d) this.zoomToggle );
		this.zoomToggle.a( false );        	
		this.scoreLabel.a( false );
		this.shotsLabel.a( false );
		this.completedLabel.a( false );
		
		// updateHud is called before the menu is shown, so the login and submit buttons, the
		// messages and the animations reflect the score just played.
		this.updateHud();

		q.a(this.menuScene);

		q.b(this.fadeInEffect);
		this.camera.a(0, this.screenWidth, 0, 480);
		this.zoomLevel = 1.0f;
		this.camera.b( this.zoomLevel );		

		// The same c() call as in advanceLevel, applied to the gameScene that is being left.
		// gameScene itself is kept, so the stage is not rebuilt here.
		gameScene.c();
	}
	
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean Done = false;
		// The menu key toggles the pause menu while gameScene is current. If the level-complete
		// menu is up it leaves to the main menu instead, and on the level-select screen it goes
		// back to the main menu.
		if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (q.c() == this.gameScene){
				if (this.gameScene.g()) {
					if (this.gameScene.f() == this.pauseMenu) {
						this.gameScene.c();
					} else if (this.gameScene.f() == this.levelCompleteMenu) {
						exitToMenu();
					}
				} else {
					// The pause menu is only attached while levelRunning is set, so it cannot open
					// during the intro pan or while the stage is loading.
					if (levelRunning)
						this.gameScene.a(pauseMenu, false, true, true);
				}
				Done = true;
			} else if (q.c() == this.levelSelectScene) {
				q.a(menuScene);
				Done = true;
			}
		} else if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
			if (q.c() == this.levelSelectScene) {
				q.a(this.menuScene);
			}
			Done= true;
		} else {
			Done = super.onKeyDown(keyCode, event);
		}
		return Done;
	}

	final void handleBallOffscreen() { // resets the ball once it has left the launch corner
		// Every call stops the player's motion and hides hiddenSprite and powerToggle. Whether the
		// player is also moved depends on its position.
		playerLaunched = false;
		this.hiddenSprite.a(false);
		this.powerToggle.a(false);
		playerBody.setLinearVelocity(new Vector2(0, 0));
		final float x = player.k();
		final float y = player.l();

		// The launch spot is (2, worldHeight - 71) = (2, 889). A player still inside x ≤ 10 and y
		// ≤ 920 is left where it is. Anywhere else it is either returned to the spot or, on the
		// last shot, sent out of play.
		if (x > 10 || y > worldHeight - 40) {

			playerBody.setAngularVelocity(0);
			// When the last shot is used, the trail is hidden, the player body is moved to (-100,
			// -100) out of play, droids (points -1) get ten times their velocity, and the fade-out
			// starts.
			if (levelRunning && shotsLeft == 0) {
				this.q.b(this.fadeInEffect);
				// particleCount is the number of trail sprites from spikeList that are shown, so
				// only those are hidden.
				for (int i = 0; i < particleCount; i++) {
					final org.anddev.andengine.b.e.d spike = (org.anddev.andengine.b.e.d) spikeList.get(i);
					spike.a(false);
				}
				statusSprite.a(false);
				this.ballMouseJoint.a(-500f, 300f);
				startFadeOut(1.0f);
				playerBody.setTransform(new Vector2(-100, -100), 0);
				for (int i = 0; i < droidCount; i++) {
					final BoxSprite sprite = (BoxSprite) droidList.get(i);
					if (sprite.points == -1) {
						final Body droidBody = physicsWorld.b().a(sprite).b();
						droidBody.setLinearVelocity(droidBody.getLinearVelocity().scl(10));
					}
				}
			} else {
				// Body coordinates are pixels divided by 32: 2/32 = 1/16, and (960 - 71)/32 ≈
				// 27.78, which is the same (2, 889) spot that resetGameState gives the sprite.
				playerBody.setTransform(new Vector2(1.0f/16, (worldHeight - 71) / 32.0f), 0);
				playerBody.setAwake(true);
			}
			// The splash uses the last bubbleList entry, which createGameScene builds with
			// spikeRegions[1]. It is shown at the position the player had before it was moved.
			final org.anddev.andengine.b.e.d sPoint = (org.anddev.andengine.b.e.d) this.bubbleList.get(bubbleList.size() - 1);
			showSplash(sPoint,x,y);
			if (soundMuted == 0) 
				this.warpSound.d();	
		}
		// powerToggle is removed from hudLayer on every call, even when the player stayed in
		// place.
		hudLayer.b( (org.anddev.andengine.b.a.d) powerToggle );
	}

	final void updateHud() {
		// The button height h sets the shared slot that login and submit use: y = h + (h + 130),
		// the same 2h + 130 that createMenuScene gives them.
		final int w = this.playButtonRegion.i();
		final int h = this.playButtonRegion.j();

		this.messageLabel.a("");
		
		this.statsLabel.a(String.format("STATS: D%d|B%d|P%d",this.droidStat,this.boxStat,this.playerStat));
		
		// feintToggle starts dimmed at half alpha on tile 1, and only the signed-in branch below
		// switches it to full alpha on tile 0.
		this.feintToggle.d(0.5f);
		this.feintToggle.a(1);
		// When a_2.c() is false, both login and submit are hidden, moved to (-100, -100) and
		// passed to menuScene.b.
		if (!com.openfeint.api.a_2.c()) {
			this.loginSprite.a(false);
			this.loginSprite.a_(-100, -100);			
			this.submitSprite.a(false);
			this.submitSprite.a_(-100, -100);
			this.menuScene.b( (org.anddev.andengine.b.a.d) this.loginSprite );
			this.menuScene.b( (org.anddev.andengine.b.a.d) this.submitSprite );
		} else {
			// A non-null a_2.a() selects the branch with the feint toggle lit. The submit button
			// appears only if this stage has a score, and otherwise neither button is shown.
			if (com.openfeint.api.a_2.a() != null) {
				this.feintToggle.d(1.0f);
				this.feintToggle.a( 0 );
				// Leaderboards are fetched only while bestScore is 0, and resetGameState sets it
				// back to 0 for each stage.
				if (bestScore == 0) {
					final String startAt = String.format("Stage %d Hi Scores",stageIndex+1);
					fetchLeaderboards(startAt);
				}
				if (currentScore>0) {
					this.loginSprite.a(false);
					this.loginSprite.a_(-100, -100);						
					this.submitSprite.a(true);
					this.submitSprite.a_((screenWidth - w) / 2, h + (h + 130));
					this.menuScene.b( (org.anddev.andengine.b.a.d) this.loginSprite );
					this.menuScene.a( (org.anddev.andengine.b.a.d) this.submitSprite );
					final String sendAt = String.format("Stage %d current score: %d",stageIndex+1, this.currentScore);
					messageLabel.a(sendAt );
				} else {
					this.loginSprite.a(false);
					this.loginSprite.a_(-100, -100);					
					this.submitSprite.a(false);
					this.submitSprite.a_(-100, -100);
					this.menuScene.b( (org.anddev.andengine.b.a.d) this.loginSprite );
					this.menuScene.b( (org.anddev.andengine.b.a.d) this.submitSprite );
				}


			} else {
				// The other branch: login is shown in the slot and submit is hidden. With a score,
				// statsLabel's text is replaced by a request to log in before submitting.
				this.submitSprite.a(false);
				this.submitSprite.a_(-100, -100);
				this.loginSprite.a(true);
				this.loginSprite.a_((screenWidth - w) / 2, h + (h + 130));
				this.menuScene.b( (org.anddev.andengine.b.a.d) this.submitSprite );
				this.menuScene.a( (org.anddev.andengine.b.a.d) this.loginSprite );
				if (currentScore>0) {
					final String sendAt = String.format("Stage %d current score: %d",stageIndex+1, this.currentScore);
					messageLabel.a(sendAt);
					statsLabel.a("Login OpenFeint first before submitting Score");
				} else {
					messageLabel.a("Login OpenFeint to auto gain Achievements Score");
				}				
			}

		}

		// playerPath waits 2, runs a two-value step from 0 to 1, moves for 11 between 90 and
		// screenWidth - 120 (600 at 720 wide), and turns twice. It then moves back and ends with
		// the opposite 1-to-0 step.
		final org.anddev.andengine.b.b.c playerPath = new org.anddev.andengine.b.b.c(   new org.anddev.andengine.b.b.n(2),
				new org.anddev.andengine.b.b.l(2, 0 , 1),
				new org.anddev.andengine.b.b.j(11,90,screenWidth-120),
				new org.anddev.andengine.b.b.n(1),
				new org.anddev.andengine.b.b.m(2,0,180),
				new org.anddev.andengine.b.b.m(2,-180,0),
				new org.anddev.andengine.b.b.j(11,screenWidth-120,90),
				new org.anddev.andengine.b.b.n(2),
				new org.anddev.andengine.b.b.l(2, 1 , 0));	
		// cloudPath alternates 1-to-0 and 0-to-1 steps of 2 with waits of 2, 7, 11 and 9.
		final org.anddev.andengine.b.b.c cloudPath = new org.anddev.andengine.b.b.c(   new org.anddev.andengine.b.b.n(2),
				new org.anddev.andengine.b.b.l(2, 1 , 0),
				new org.anddev.andengine.b.b.n(7),
				new org.anddev.andengine.b.b.l(2, 0 , 1),
				new org.anddev.andengine.b.b.n(11),
				new org.anddev.andengine.b.b.l(2, 1 , 0),
				new org.anddev.andengine.b.b.n(9),
				new org.anddev.andengine.b.b.l(2, 0 , 1)
				);

		// p() is called on both sprites before their new sequences are attached, and the face is
		// put back at (90, 320) each time, so repeated calls start the animation from the same
		// state.
		playerFaceSprite.p();
		playerFaceSprite.d(0);
		playerFaceSprite.b(0);
		playerFaceSprite.a_(90,320);
		playerFaceSprite.a(playerPath);
		cloudSprite.p();
		cloudSprite.d(1.0f);
		cloudSprite.a(cloudPath);
	}

	// ===========================================================
	private void startLevel() {
		try {
			// levelRunning is cleared first, so the touch and key handlers ignore input while the
			// stage is rebuilt.
			levelRunning = false;
			q.b();
			q.j();
			// resetGameState uses player, camera and ballBody_sprite, which are created in
			// createGameScene, so c() has to build the game scene before startLevel runs.
			resetGameState();
			
			gameScene = null;
			physicsWorld = null;
			
			
			// Each stage gets a new world with vector (-0.2, 7.0), created before the scene that
			// populateGameScene fills with it.
			this.physicsWorld = new PhysicsWorld( 30, new Vector2( -0.2f, 7.0f ), true );	
			this.gameScene = new org.anddev.andengine.b.a.f(2);
			populateGameScene();
			// The update and contact handlers are attached only after populateGameScene has added
			// all bodies and sprites.
			this.gameScene.a(new GameUpdateHandler(this));
			this.physicsWorld.a(new ContactHandler(this));			
			// Every step of the rebuild is inside the try. A NullPointerException stops the rest
			// of the rebuild with no further handling.
			q.a();
		} catch (NullPointerException np) {}
	}

	private void resetGameState() {
		// playerBody is cleared until populateGameScene creates a new one. Until then the touch
		// handlers' null checks on it keep them idle.
		this.playerBody = null;
		this.currentScore = 0;
		this.bestScore = 0;
    	this.droidKillCount = 0;
		this.boxCount = 0;
		this.droidCount = 0;
		// Every stage starts with 10 shots, and shotsLabel shows this through populateGameScene.
		this.shotsLeft = 10;
		this.maxShots = 10;
		this.particleCount = 0;
		this.splashIndex = 0;
		this.popupIndex = 0;
		this.zoomLevel = 1.0f;
		this.touchDragX = 0;
		this.touchDragY = 0;
		this.touchStartX = 0;
		this.touchStartY = 0;
		this.aimStartX = 0;
		this.aimStartY = 0;
		this.shotInProgress = false;
		this.zoomDragging = false;
 		this.playerLaunched = false;
		this.inputEnabled = true;
		this.levelRunning = false;
		this.boxList = null;
		this.boxList = new ArrayList();
		this.droidList = null;
		this.droidList = new ArrayList();
		
		// (2, 889) lies inside launchArea, which spans x 2 to 162 and y 830 to 958. It also passes
		// the launch test x ≤ 10 and y > 880 in the touch-area handler.
		this.player.a_(2, this.worldHeight - 71);
		this.player.b(0);
		this.camera.b( this.zoomLevel );
		// ballBody_sprite goes back to (344, 704): half of 720 minus 16, and 960 - 240 - 16.
		this.ballBody_sprite.a_(this.screenWidth / 2 - 16, this.worldHeight - 240 - 16);
	}

	@Override
	public org.anddev.andengine.b.a.f c() {
		// The scenes are built in this order because createMenuScene creates the messageLabel and
		// statsLabel that updateHud writes to, and createGameScene creates the objects that
		// startLevel needs. menuScene is returned as the first scene.
		createMenuScene();
		createLevelSelectScene();
		createLoadingScene();
		createGameScene();
		startLevel();
		updateHud();
		return this.menuScene;
	}

	private void createMenuScene() {
		// Layer count 1, as for the level-select and loading scenes. gameScene is built with 2.
		this.menuScene = new org.anddev.andengine.b.a.f(1);

		final int w = this.playButtonRegion.i();
		final int h = this.playButtonRegion.j();

		// The last constructor argument becomes the sprite's points value. The touch handler reads
		// it on the menu: 0 is play, -1 is quit, 1 is login and 2 is submit.
		this.playSprite = new TiledBoxSprite(this, (screenWidth - w) / 2, 130.0f, this.playButtonRegion, 0);
		playSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.menuScene.a((org.anddev.andengine.b.a.d) this.playSprite);
		this.menuScene.b( (org.anddev.andengine.b.b_2) this.playSprite );
		// Buttons are centred horizontally at (screenWidth - w) / 2. Quit sits one button height
		// below play at h + 130.
		this.quitSprite = new TiledBoxSprite(this, (screenWidth - w) / 2, h  + 130, this.quitButtonRegion, -1);
		quitSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.menuScene.a((org.anddev.andengine.b.a.d) this.quitSprite);
		this.menuScene.b( (org.anddev.andengine.b.b_2) this.quitSprite );
		// Login and submit share the slot at 2h + 130, and both start hidden. updateHud decides
		// which one is shown and passed to menuScene.a.
		this.loginSprite = new TiledBoxSprite(this, (screenWidth - w) / 2, h  + 130 + h, this.loginButtonRegion, 1);
		loginSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		loginSprite.a(false);
		this.menuScene.b( (org.anddev.andengine.b.b_2) this.loginSprite );
		this.submitSprite = new TiledBoxSprite(this, (screenWidth - w) / 2, h  + 130 + h, this.submitButtonRegion, 2);
		submitSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		submitSprite.a(false);
		this.menuScene.b( (org.anddev.andengine.b.b_2) this.submitSprite );

		// The message and stats lines sit at y 415 and 445 and are screenWidth - 20 wide.
		// updateHud rewrites them.
		this.messageLabel = new org.anddev.andengine.b.d.a(10, 415, this.fontRegion, "", screenWidth-20);
		
		this.messageLabel.a(1.0f, 1.0f, 1.0f);
		
		this.menuScene.b( (org.anddev.andengine.b.b_2) this.messageLabel );
		
		this.statsLabel = new org.anddev.andengine.b.d.a(10, 445, this.fontRegion, "", screenWidth-20);
		
		this.statsLabel.a(1.0f, 1.0f, 1.0f);
		
		this.menuScene.b( (org.anddev.andengine.b.b_2) this.statsLabel );

		final org.anddev.andengine.b.e.d panelSprite = new org.anddev.andengine.b.e.d(200, 120, this.panelRegion);
		panelSprite.c(2.0f);
		this.menuScene.a(new org.anddev.andengine.b.a.a.g(panelSprite));

		// The feint toggle sits in the bottom-right corner, 64 units in from the right edge at y
		// 416. Its tile and alpha are set by updateHud.
		this.feintToggle = new org.anddev.andengine.b.e.a(screenWidth - 64, 416, 64, 64, this.feintButtonRegion);
		feintToggle.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.menuScene.a((org.anddev.andengine.b.a.d) this.feintToggle);
		this.menuScene.b( (org.anddev.andengine.b.b_2) this.feintToggle );


		// Cloud
		this.cloudSprite = new org.anddev.andengine.b.e.d(80, 260, this.cloudRegion);
		cloudSprite.c(1.5f);
		cloudSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.menuScene.b( (org.anddev.andengine.b.b_2) this.cloudSprite  );

		// Bubble
		final org.anddev.andengine.b.e.d bubbleSprite = new org.anddev.andengine.b.e.d( screenWidth / 2 + h * 2 + 100, 50,this.playerBubbleRegion);
		bubbleSprite.c(1.5f);
		this.menuScene.b( (org.anddev.andengine.b.b_2) bubbleSprite );

		// Face
		this.playerFaceSprite = new org.anddev.andengine.b.e.d(90, 320,32.0f,32.0f, this.playerFaceRegion);
		playerFaceSprite.c(5.0f);
		playerFaceSprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		this.menuScene.b( (org.anddev.andengine.b.b_2) this.playerFaceSprite );

		// menuScene's handler is set to this activity, so menu taps arrive at the touch-area a()
		// method below.
		this.menuScene.a( (b_2) this );
	}

	private void zoomCamera(float direction) {
		// The step is 0.03 at zoom 1 and above and 0.015 below 1. A direction under 1 makes it
		// negative. For example, from 1.0 a direction of 2 gives 1.03, and a direction of 0 gives
		// 0.97, after which each step is 0.015.
		float adjustVal = 0.03f;
		if (zoomLevel<1) {
			adjustVal = 0.015f;
		}
		if (direction<1.0f) {
			adjustVal*=- 1.0f;
		}
		zoomLevel += adjustVal;
		// The result is kept between minZoom (0.5) and 2.0.
		if (zoomLevel > 2.0f) {
			zoomLevel = 2.0f;
		} else if  (zoomLevel < minZoom ){
			zoomLevel = minZoom;
		}
		this.camera.b( zoomLevel );
		// Only on a positive step, ballBody_sprite is moved toward the world bottom by
		// adjustVal/zoomLevel of its distance from it. For y = 704 and zoom 1.03 that is 0.03/1.03
		// × 256 ≈ 7.46, giving y ≈ 711.46.
		if (adjustVal>0) {
			final float playerY = ballBody_sprite.l();
			final float delta = this.worldHeight - playerY;
			final float targetY = adjustVal/zoomLevel*delta + playerY;
			ballBody_sprite.a_(ballBody_sprite.k(), targetY );	
		} 

	}


	private void createLevelSelectScene() {
		this.levelSelectScene = new org.anddev.andengine.b.a.f(1);
		this.levelSelectScene.a(new org.anddev.andengine.b.a.a.b(0.10f, 0.10f, 0.10f));
		// gap is 0 at width 720 and 8 at width 800, so the grid spreads out on wider views.
		final int gap = (this.screenWidth -720) / 10 ;
		
		// 32 tiles in 4 rows of 8. stageData must hold at least 32 characters, or charAt throws.
		for(int i = 0; i < 32; i++) {		    
			final char stage = stageData.charAt(i);			
			// Tile i sits at x = (i%8)*(gap+80) + 96 and y = (i/8)*80 + 176. At width 720, i = 9
			// lands at (176, 256).
			final int x = (i % 8)* (gap + 80) + 80 + 16; 
			final int y = (i/8) * 80 + 160 + 16;
			// (i+1)/20 is 1 for stages 20 to 32, so their numbers move 2 units left. Stages 1 to
			// 19 are not moved.
			final org.anddev.andengine.b.d.b numSprite = new org.anddev.andengine.b.d.b(x-((i+1)/20)*2,y,this.fontRegion,new Integer(i+1).toString() );
			numSprite.c(1.3f);
			// A '1' marks a stage the player can pick: it gets the box tile, a white number and a
			// touch-area call. Any other character gives a steel tile and a black number without
			// one. The tile's points value is the stage index.
			if (stage == '1') {
				final TiledBoxSprite sndToggle = new TiledBoxSprite(this, x, y, 32, 32, this.smallBoxRegion, i);
				sndToggle.c(2.0f);
				this.levelSelectScene.b( (org.anddev.andengine.b.b_2) sndToggle );				
				numSprite.a(1,1,1);
				this.levelSelectScene.a( (org.anddev.andengine.b.a.d) sndToggle );
			} else {
				final TiledBoxSprite sndToggle = new TiledBoxSprite(this, x, y, 32, 32, this.smallSteelRegion, i);
				sndToggle.c(2.0f);				
				this.levelSelectScene.b( (org.anddev.andengine.b.b_2) sndToggle ); 
				numSprite.a(0,0,0);
			}			
			this.levelSelectScene.b( (org.anddev.andengine.b.b_2) numSprite );
			this.levelSelectScene.a( (b_2) this );
		}
	}
	
	private void createLoadingScene() {
		this.loadingScene = new org.anddev.andengine.b.a.f(1);
		// The loading scene reuses the menu's panel background and a fixed "Loading..." label
		// scaled by 2.
		final org.anddev.andengine.b.e.d panelSprite = new org.anddev.andengine.b.e.d(200, 120, this.panelRegion);
		panelSprite.c(2.0f);
		this.loadingScene.a(new org.anddev.andengine.b.a.a.g(panelSprite));		
		final org.anddev.andengine.b.d.a loadLabel = new org.anddev.andengine.b.d.a(100,240,this.fontRegion,"Loading...",screenWidth-20);
		loadLabel.a(1.0f,1.0f,1.0f);
		loadLabel.c(2.0f);
		this.loadingScene.b( (org.anddev.andengine.b.b_2) loadLabel );		
	}

	
	private void submitScore(String query) {
		// Does nothing when a_2.b() is false. The result arrives in ScoreLookupCallback.
		if (com.openfeint.api.a_2.b()) {
			ap.a(new ScoreLookupCallback(this,query));
		}
	}

	private void fetchLeaderboards(String query) {
		// Like submitScore, this sends nothing when a_2.b() is false. The leaderboard result goes
		// to GameLookupCallback along with the query text.
		if (com.openfeint.api.a_2.b()) {
			ap.a(new GameLookupCallback(this,query));
		}
	}
	

	private void unlockAchievement(String query) {
		// Also gated on a_2.b(). The query goes to LeaderboardLookupCallback through aw.a.
		if (com.openfeint.api.a_2.b()) {
			aw.a(new LeaderboardLookupCallback(this,query));
		}
	}

	static void unlockAchievement(Cube cube, String query) {
		// Lets other classes in the package, such as the callback and handler classes, call the
		// private unlockAchievement on a given Cube.
		cube.unlockAchievement(query);
	}

	@Override
	public org.anddev.andengine.f.b_2 a() {
		// Height divided by width. 480x800 gives 0.6 and 480x854 gives about 0.56, so both switch
		// to width 800. 320x480 gives about 0.67 and keeps 720.
		final float ratio = (float )getResources().getDisplayMetrics().heightPixels/ getResources().getDisplayMetrics().widthPixels;
		if (ratio <= 0.6f || ratio >= 1.6f){
			this.screenWidth = 800;
		}
		// The camera is created after screenWidth is final, and it is the same camera passed to
		// the engine options and later to both menus.
		this.camera = new org.anddev.andengine.f.b.b(0, 0, this.screenWidth, 480);
		this.camera.a(0, this.screenWidth, 0, 480);
		this.camera.a(true);
		initOpenFeint();
		final org.anddev.andengine.f.c.b engineOptions = new org.anddev.andengine.f.c.b(true, org.anddev.andengine.f.c.d.LANDSCAPE, new org.anddev.andengine.f.c.a.b(this.screenWidth,480), camera);
		engineOptions.a().a(true);
		engineOptions.a(true);
		final org.anddev.andengine.f.b_2 engine = new org.anddev.andengine.f.b_2(engineOptions);
		// Multi-touch support is attached only if the check passes. The exception from the check
		// is ignored, and the engine is returned either way.
		try {
			if(org.anddev.andengine.e.b.a.a.a.a(this)) {
				engine.a(new org.anddev.andengine.e.b.a.a.b());
			}
		} catch (final org.anddev.andengine.e.b.a.b.a e) {
		}
		return engine;
	}


	private void initOpenFeint() {
	    Map<String, Object> options = new HashMap<String, Object>();
	    // Besides the identifiers, the options map carries a single cloud-storage compression
	    // setting. OpenFeintCallback receives the result of initialisation.
	    options.put("SettingCloudStorageCompressionStrategy", "CloudStorageCompressionStrategyDefault");
	    com.openfeint.api.a_2.a(this, new com.openfeint.api.d("Box Forest", "YOUR_PRODUCT_KEY", "YOUR_PRODUCT_SECRET", "YOUR_APP_ID", options), new OpenFeintCallback(this) );
	}


	@Override
	public void a(final org.anddev.andengine.a.a.a.c pScrollDetector, final org.anddev.andengine.a.a.a_2 pSceneTouchEvent, final float pDistanceX, final float pDistanceY) {
		// The scroll distance is divided by zoomLevel and negated, so a 30-unit drag at zoom 0.5
		// moves ballBody_sprite 60 units the opposite way.
		float deltaX =-(pDistanceX)/ this.zoomLevel;
		float deltaY =-(pDistanceY)/ this.zoomLevel;
		// The recorded drag start moves with the view, but only while a drag is being tracked
		// (touchStartX or touchStartY above 0).
		if (this.touchStartX > 0) {
			this.touchStartX += deltaX;
		}
		if (this.touchStartY > 0) {
			this.touchStartY += deltaY;
		}
		this.ballBody_sprite.a_( deltaX + ballBody_sprite.k(), deltaY+ ballBody_sprite.l() );
		this.fadeInEffect.a();
	}

	/**
	 * Loads the game assets (graphics and sounds) when started.
	 */
	@Override
	public void b() { 
		// Regions are placed at fixed offsets inside each atlas so that they do not overlap, such
		// as the faces at x 0, 65 and 130 of the 256-wide atlas. New artwork needs a free spot.
		this.faceAtlas = new org.anddev.andengine.opengl.a.e(256, 256, c_2.f);
		org.anddev.andengine.opengl.a.a.d.a("gfx/");
		this.faceTextureRegion = org.anddev.andengine.opengl.a.a.d.a(this.faceAtlas, this, "face_player.png", 0, 0 , 2, 1);
		this.droidFaceRegion = org.anddev.andengine.opengl.a.a.d.a(this.faceAtlas, this, "face_droid.png", 65, 0, 2, 1);
		this.boxFaceRegion = org.anddev.andengine.opengl.a.a.d.a(this.faceAtlas, this, "face_box_tiled.png", 130, 0, 2, 1);
		this.steelRegion = org.anddev.andengine.opengl.a.a.d.a(this.faceAtlas, this, "face_steel_tiled.png", 0, 33, 1, 1);
		this.waterRegion = org.anddev.andengine.opengl.a.a.d.a(this.faceAtlas, this, "face_water_tiled.png", 33, 33, 1, 1);
		this.bubbleRegion = org.anddev.andengine.opengl.a.a.d.a(this.faceAtlas, this, "face_bubble_tiled.png", 66, 33, 1, 1);
		this.box64Region = org.anddev.andengine.opengl.a.a.d.a(this.faceAtlas, this, "face_box64_tiled.png", 0, 66, 2, 1);
		this.soundButtonRegion = org.anddev.andengine.opengl.a.a.d.a(this.faceAtlas, this, "tiled_sound.png", 0, 131, 2, 1);
		this.powerButtonRegion = org.anddev.andengine.opengl.a.a.d.a(this.faceAtlas, this, "tiled_power.png", 97, 131, 1, 1);
		this.zoomButtonRegion = org.anddev.andengine.opengl.a.a.d.a(this.faceAtlas, this, "tiled_zoom.png", 0, 180, 1, 1);
		this.feintButtonRegion = org.anddev.andengine.opengl.a.a.d.a(this.faceAtlas, this, "tiled_feint.png", 64, 180, 2, 1);
		this.playerFaceAtlas = new org.anddev.andengine.opengl.a.e(64, 64, c_2.g);
		org.anddev.andengine.opengl.a.a.d.a(this.playerFaceAtlas, this, "face_player.png", 0, 0);
		this.playerFaceRegion = org.anddev.andengine.opengl.a.a.d.a(this.playerFaceAtlas, 0, 0, 32, 32);
		this.tiledAtlasTexture = new org.anddev.andengine.opengl.a.e(256, 256, c_2.f);
		org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, this, "tiled.png", 0, 0);
		org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, this, "tiled_chat.png", 65, 0);
		org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, this, "tiled_level_box.png", 0, 65);
		org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, this, "box_forest.png", 0, 98);
		org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, this, "box_forest_asia.png", 0, 179);
		this.parallaxTiles = new org.anddev.andengine.opengl.a.a.c[3];
		this.parallaxTiles[0] = org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, 0, 0, 16, 16);
		this.parallaxTiles[1] = org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, 16, 0, 16, 16);
		this.parallaxTiles[2] = org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, 32, 0, 16, 16);
		this.spikeRegions = new org.anddev.andengine.opengl.a.a.c[2];
		this.spikeRegions[0] = org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, 0, 32, 32, 32);
		this.spikeRegions[1] = org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, 32, 32, 32, 32);
		this.ballRegions = new org.anddev.andengine.opengl.a.a.c[2];
		this.ballRegions[0] = org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, 65, 0, 64, 64);
		this.ballRegions[1] = org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, 130, 0, 63, 63);
		this.smallBoxRegion = org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, 0, 65, 32, 32);
		this.smallSteelRegion = org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, 32, 65, 32, 32);
		this.cloudRegion = org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, 0, 98, 180, 80);
		this.playerBubbleRegion = org.anddev.andengine.opengl.a.a.d.a(this.tiledAtlasTexture, 0, 178, 88, 83);
		this.parallaxAtlas = new org.anddev.andengine.opengl.a.e(1024, 512, c_2.i);
		this.groundTexture = org.anddev.andengine.opengl.a.a.d.a(this.parallaxAtlas, this, "parallax_background_layer_ground.png", 0, 0);
		this.cloudTexture = org.anddev.andengine.opengl.a.a.d.a(this.parallaxAtlas, this, "parallax_background_layer_cloud.png", 0, 101);
		this.bgStripRegion = org.anddev.andengine.opengl.a.a.d.a(this.parallaxAtlas, this, "bg_10x120.png", 801, 0);
		this.panelRegion = org.anddev.andengine.opengl.a.a.d.a(this.parallaxAtlas, this, "400x240.png", 0, 192);
		this.skyRegion = org.anddev.andengine.opengl.a.a.d.a(this.parallaxAtlas, this, "sky_300x275_0.png", 401, 192);
		this.fontAtlas = new org.anddev.andengine.opengl.a.e(256, 256, c_2.f);
		org.anddev.andengine.opengl.d.c.a("font/");
		this.fontRegion = org.anddev.andengine.opengl.d.c.a(this.fontAtlas, this, "Droid.ttf", 24, true, Color.WHITE);
		this.buttonAtlas = new org.anddev.andengine.opengl.a.e(256, 512, c_2.f);
		this.menuButtonRegion = org.anddev.andengine.opengl.a.a.d.a(this.buttonAtlas, this, "b_menu.png", 0, 0);
		this.resetButtonRegion = org.anddev.andengine.opengl.a.a.d.a(this.buttonAtlas, this, "b_reset.png", 0, 55);
		this.quitButtonRegion = org.anddev.andengine.opengl.a.a.d.a(this.buttonAtlas, this, "b_quit.png", 0, 110);	
		this.playButtonRegion = org.anddev.andengine.opengl.a.a.d.a(this.buttonAtlas, this, "b_play.png", 0, 165);
		this.submitButtonRegion = org.anddev.andengine.opengl.a.a.d.a(this.buttonAtlas, this, "b_submit.png", 0, 220);
		this.loginButtonRegion = org.anddev.andengine.opengl.a.a.d.a(this.buttonAtlas, this, "b_login.png", 0, 275);
		this.nextButtonRegion = org.anddev.andengine.opengl.a.a.d.a(this.buttonAtlas, this, "b_next.png", 0, 330);
		this.resumeButtonRegion = org.anddev.andengine.opengl.a.a.d.a(this.buttonAtlas, this, "b_resume.png", 0, 385);
		// Every atlas created above has to be listed here together, or its regions would have no
		// loaded texture.
		q.h().a(this.faceAtlas,this.tiledAtlasTexture, this.playerFaceAtlas, this.parallaxAtlas, this.fontAtlas, this.buttonAtlas);
		q.i().a(new org.anddev.andengine.opengl.d.e[] { this.fontRegion });
		org.anddev.andengine.d.b.c.a("mfx/");

		// A failure on one sound is only logged, and that sound and the ones after it stay null.
		// The play calls elsewhere then throw when sound is on.
		try {
			this.crushSound = org.anddev.andengine.d.b.c.a(q.f(), this, "crush.ogg");
			this.warpSound = org.anddev.andengine.d.b.c.a(q.f(), this, "warp.ogg");
			this.fireSound = org.anddev.andengine.d.b.c.a(q.f(), this, "fire.ogg");
			this.droidSound = org.anddev.andengine.d.b.c.a(q.f(), this, "droid.ogg");
			this.bellSound = org.anddev.andengine.d.b.c.a(q.f(), this, "bell.ogg");
			this.whooshSound = org.anddev.andengine.d.b.c.a(q.f(), this, "whoosh.ogg");
			this.bounceSound = org.anddev.andengine.d.b.c.a(q.f(), this, "bounce.ogg");
		} catch (final IOException e) {
			org.anddev.andengine.c.i.a(e);
		}
		prefs = this.getPreferences(Context.MODE_PRIVATE);
		// Progress and stats are read from the activity's private preferences. The stage string is
		// read character by character in createLevelSelectScene.
		stageData = prefs.getString("PREF_DATA_SET1", "10000000000000000000000000000000000000000000000000");
		droidStat = prefs.getLong("PREF_DATA_DROID", 0);
		boxStat = prefs.getLong("PREF_DATA_BOX", 0);
		playerStat = prefs.getLong("PREF_DATA_PLAYER", 0);
	}

	@Override
	protected int e() {
		// The layout supplies both the render surface id below and the R.id.ad container used in
		// d().
		return R.layout.xmllayout;
	}

	@Override
	protected int f() {
		return R.id.xmllayout_rendersurfaceview;
	}

	@Override
	public void d() {
		if (adsSupported) {
			// Passes 600000 (10 × 60 × 1000) to com.adwhirl.d.a before the ad layout is created.
			com.adwhirl.d.a(10 * 60 * 1000L);
			adLayout = new AdWhirlLayout(this, "YOUR_ADWHIRL_KEY");

			final RelativeLayout.LayoutParams adWhirlLayoutParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			adWhirlLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

			// The ad view is centred in the R.id.ad LinearLayout and hidden straight away. It is
			// shown only once a stage is entered through resetToGameScene.
			LinearLayout adListView =  (LinearLayout) this.findViewById(R.id.ad);
			adListView.setGravity(Gravity.CENTER_HORIZONTAL);
			adListView.addView(adLayout, adWhirlLayoutParams);
			adListView.invalidate();
			setAdVisible(false);
		}
	}

	@Override
	public void a(final org.anddev.andengine.e.b.a.c.a pSender, final org.anddev.andengine.a.a.a_2 pTouch) {
	}

	@Override
	public void a(final org.anddev.andengine.e.b.a.c.a pSender, final org.anddev.andengine.a.a.a_2 pTouch, final float pZoomFactor) {
		// Both pinch callbacks pass the factor to zoomCamera, which only checks whether it is
		// below 1. A factor under 1 zooms down by one step and any other value zooms up.
		zoomCamera(pZoomFactor);
	}

	@Override
	public void b(final org.anddev.andengine.e.b.a.c.a pSender, final org.anddev.andengine.a.a.a_2 pTouch, final float pZoomFactor) {
		zoomCamera(pZoomFactor);
	}

	@Override
	public boolean a(final org.anddev.andengine.a.a.a_2 pSceneTouchEvent, final org.anddev.andengine.b.a.d sprite, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		boolean handled = false;
		// Only events for which f() is true are handled; this is the same test the scene handler
		// marks as the start of a drag. Those events return true whatever sprite was hit.
		if (pSceneTouchEvent.f()) {

			if (sprite instanceof org.anddev.andengine.b.g.a) {
				final org.anddev.andengine.b.g.a rect = (org.anddev.andengine.b.g.a)sprite;
				// A shot can only be aimed when the player rests at the launch spot (x ≤ 10, y >
				// 880), no shot is in flight and a stage is running.
				if ( levelRunning && !playerLaunched && rect.equals(this.launchArea) && physicsWorld != null && playerBody != null && this.player.k() <= 10 && this.player.l() > this.worldHeight - 80) {
					// b(1000) and a() are applied to the camera-moving fade-in timer, which the
					// trailing note says stops it.
					fadeInEffect.b(1000.0f); // kill automatic camera moving fade-in
					fadeInEffect.a();
					statusSprite.a(false);
					// The aim origin is the player's centre, offset by 16 from its 32x32 corner.
					// The dots and the launch velocity are measured from it.
					aimStartX = this.player.k() + 16;
					aimStartY = this.player.l() + 16;

					if (soundMuted == 0)
						droidSound.d();
					// shotInProgress makes the scene handler skip touchDetector for this touch,
					// and the release clears it.
					shotInProgress = true;
				}
			} else if (sprite instanceof TiledBoxSprite) {
				final TiledBoxSprite toggle = (TiledBoxSprite) sprite;
				if (this.q.c() == levelSelectScene) {
					// A stage is rebuilt only if a different one was picked or the current one has
					// progress (a score, or fewer than 10 shots left). Reselecting an untouched
					// stage reuses the loaded one.
					if (stageIndex != toggle.points || this.currentScore!=0 ||this.shotsLeft < 10)
					{
						stageIndex = toggle.points;
						startLevel();
					}
					resetToGameScene();
				} else if (this.q.c() == menuScene) {
					if (toggle.points == 0) {
						// levelSelectScene is null after resetToGameScene, so it is rebuilt from
						// stageData on demand.
						if (levelSelectScene==null)
							createLevelSelectScene();												
						q.a(this.levelSelectScene);
					} else if (toggle.points == 1) {
						this.runOnUiThread(new LoadFeintToastRunnable(this));																				
						Dashboard.a();
					} else if (toggle.points == 2) {
						this.runOnUiThread(new SubmitToastRunnable(this));
						final String startAt = String.format("Stage %d Hi Scores",stageIndex+1);					
						submitScore(startAt);
					} else if (toggle.points == -1) {
						finish();
					}	
				} 
			} else if (sprite instanceof org.anddev.andengine.b.e.a) {
				final org.anddev.andengine.b.e.a toggle = (org.anddev.andengine.b.e.a) sprite;
				if (toggle.equals(this.soundToggle)) {
					// soundMuted cycles 0 → 1 → 0. droidSound plays as confirmation only on the
					// way back to 0.
					soundMuted++ ;
					soundMuted %= 2;
					soundToggle.a(soundMuted);
					if (soundMuted==0) {
						droidSound.d();	
					}
					shotInProgress = true;
				} else if (levelRunning && toggle.equals(this.zoomToggle)) {
					zoomDragging = true;
					zoomToggle.c(2.0f);
					shotInProgress = true;
				} else if (levelRunning && playerLaunched && toggle.equals(this.powerToggle)) {	
					// The boost can be used once per shot: the toggle is hidden and removed from
					// hudLayer straight away. The velocity is tripled in place, so (6, -3) becomes
					// (18, -9).
					powerToggle.a(false);
					hudLayer.b((org.anddev.andengine.b.a.d) this.powerToggle);
					final Vector2 velocity = playerBody.getLinearVelocity();
					final Vector2 newVelocity = velocity.scl(3.0f);
					playerBody.setLinearVelocity(newVelocity);
					if (soundMuted == 0)
						fireSound.d();	
					shotInProgress = true;
				} else if (toggle.equals(this.feintToggle)) {
					runOnUiThread(new FeintLoadToastRunnable(this));
					Dashboard.a();					
				}
			}	
			handled = true;
		}
		return handled;
	}

	@Override
	public boolean a(final org.anddev.andengine.b.a.f pScene, final org.anddev.andengine.a.a.a_2 pSceneTouchEvent) {
		
		// Scene touches are ignored until a stage is running and its world and player body exist.
		if (levelRunning && physicsWorld != null && playerBody !=null) {
			if(this.multiTouchDetector != null) {
				this.multiTouchDetector.c(pSceneTouchEvent);
				// While a multi-touch gesture is active, single-touch scrolling is switched off
				// and the drag start is cleared, so a pinch never counts as a swipe.
				if(this.multiTouchDetector.a()) {
					touchDetector.a(false);
					this.touchStartX = 0;
					ballMouseJoint.d(0.0f);
					fadeInEffect.a();
					return true; // if multi-touch, ignore single-touch
				} else {
					// touchDetector only receives events when no HUD button or aim owns the touch
					// and the player is not in flight.
					if ( !shotInProgress && !playerLaunched) {
						if (pSceneTouchEvent.f()) {
							touchDetector.a(true);
						}
						touchDetector.c(pSceneTouchEvent);
					}
				}
			} else {
				if ( !shotInProgress && !playerLaunched) {
					touchDetector.c(pSceneTouchEvent);
				}
			}

			if(pSceneTouchEvent.f()) { // begin drag
				if (!playerLaunched) {
					ballMouseJoint.d(0.0f);		
					// Records where a drag began, but only while the player has not been launched.
					// The release branch compares this point with the release point.
					touchStartX = pSceneTouchEvent.b();
					touchStartY = pSceneTouchEvent.c();
					fadeInEffect.a();
				}				
				return true;
			} else if (pSceneTouchEvent.g() || pSceneTouchEvent.i()) { // swipe end
				final float pX = pSceneTouchEvent.b();
				final float pY = pSceneTouchEvent.c();

				// Launching needs shots left and an aim origin set by the launchArea touch.
				if (shotsLeft > 0 && this.aimStartX > 0 && this.aimStartY > 0) {
					touchDragX = 0;
					touchDragY = 0;
					// clear path
					for (int i=0; i < particleCount; i++) {
						final org.anddev.andengine.b.e.d sprite = (org.anddev.andengine.b.e.d) this.spikeList.get(i);
						sprite.a(false);
					}	
					// particleCount drops to 0 together with the hidden trail sprites, since
					// handleBallOffscreen loops up to that count.
					particleCount = 0;
					aimIndicator.a(false);	
					for (int i=0; i < this.particleList.size(); i++) {
						final org.anddev.andengine.b.g.a rect = (org.anddev.andengine.b.g.a) particleList.get(i);
						rect.a(false);
					}
					playerLaunched = true;		
					camera.a(player);
					// points 0 on the player marks a new shot, using the same field that boxes
					// (1), steel and water (11) and droids (-1) use.
					this.player.points = 0;
					// Velocity is the drag vector × 3/32. From aim origin (18, 905) to a release
					// at (218, 805), dx = 200 and dy = -100, giving (18.75, -9.375).
					this.playerBody.setLinearVelocity(new Vector2((pX - aimStartX) * 3.0f / 32.0f, (pY - aimStartY) * 3.0f / 32.0f));
					this.playerBody.setAngularVelocity(1.0f);

					aimStartX = 0;
					aimStartY = 0;
					shotsLeft--;
					shotsLabel.a(String.format("x %d",shotsLeft));
					if (soundMuted == 0) {
						droidSound.e();
						fireSound.d();
					}
				} else if (!playerLaunched && touchStartX > 0) {		
					// A swipe counts only past 50 units on an axis, and passes (start − end) × 3
					// to the joint. For example, x from 400 to 300 gives b(300).
					if (Math.abs(touchStartY - pY) > 50.0f) {
						ballMouseJoint.c((touchStartY - pY)*3.0f);
					}
					if (Math.abs(touchStartX - pX) > 50.0f) {
						ballMouseJoint.b((touchStartX - pX)*3.0f);
					}
					fadeInEffect.a();
				} else if (touchDragX == -1 && !shotInProgress) {
					handleBallOffscreen();
					camera.a(ballBody_sprite);					
					this.fadeInEffect.b(5.0f);
					fadeInEffect.a();
				}
				// These resets run after every release, whichever branch ran, so the next touch
				// starts clean.
				this.touchStartX = 0;
				zoomToggle.c(1.0f);
				zoomDragging = false;
				shotInProgress = false;

				return true;
			} else if(pSceneTouchEvent.h()) {
				if (this.aimStartX > 0 && this.aimStartY > 0) {
					final float moveX = pSceneTouchEvent.b();
					final float moveY = pSceneTouchEvent.c();

					this.aimIndicator.a_(moveX, moveY);
					aimIndicator.a(true);

					final float adjustedX = moveX - aimStartX;
					final float adjustedY = moveY - aimStartY;
					final double vectorLength = Math.sqrt(adjustedX*adjustedX + adjustedY*adjustedY);

					for (int i=0; i < particleList.size(); i++) {
						final org.anddev.andengine.b.g.a rect = (org.anddev.andengine.b.g.a) particleList.get(i);
						rect.a(false);
					}		
					for (int i=0; i< (vectorLength - 50.0) / 30.0; i++) {
						// Only the 27 dots in particleList exist, so long drags are capped. Length
						// 1000 would ask for 32.
						if (i<particleList.size()) {
							final org.anddev.andengine.b.g.a aPoint = (org.anddev.andengine.b.g.a) this.particleList.get(i);
							aPoint.a_((float) ((i + 1) * 30 * adjustedX / vectorLength) + this.aimStartX, (float) ((i + 1) * 30 * adjustedY / vectorLength) + this.aimStartY);
							aPoint.a(true);
						}
					}				
					return true;
				} 				
				// Moving the finger more than 30 units below ballBody_sprite zooms down by one
				// step, and more than 30 above zooms up. The band in between does nothing.
				if (zoomDragging) {
					final float adjustedY = pSceneTouchEvent.c() - this.ballBody_sprite.l();
					if (adjustedY > 30) {
						zoomCamera(0.0f);
					} else if (adjustedY < -30) {
						zoomCamera(2.0f);
					} 
				}
				return true;
			}
		}
		return false;
	}

	
	/**
	 * Spawns a dynamic box, steel, water or bubble body in the physics world and
	 * adds its sprite to the scene at the given position.
	 */
	final void spawnBox(float pX,float pY, int pWidth, int pHeight, final String type, final float spawnAwake) {
		// Only the box, steel, water and bubble tags get past this check. Droids must go through
		// spawnDroid.
		if (!type.equals(boxType) && !type.equals(steelType) && !type.equals(waterType)) {
			if  (!type.equals(bubbleType)) {
				throw new IllegalArgumentException();
			}
		}		
		BoxSprite sprite;
		// constraint is 0xFF with bit 1 cleared, which is 253. Water also clears bit 0, giving
		// 252. Bubbles ignore it and use bubbleFixture.
		short constraint = 0xFF & ~(1 << 1);
		if (type.equals(steelType)) {
			sprite = new BoxSprite(this, pX, pY, pWidth, pHeight, this.steelRegion);
			sprite.points = 11;
			constraint = 0xFF & ~(1 << 1);
		} else if (type.equals(waterType)) {
			sprite = new BoxSprite(this, pX, pY, pWidth, pHeight, this.waterRegion);	
			// 0xB is 11, the same points value as steel. points is 1 for boxes, 0 for the player and
			// -1 for droids.
			sprite.points = 0xB;		
			constraint = 0xFF & ~(1 << 1) & ~(1 << 0);
		} else if (type.equals(bubbleType)) {
			sprite = new BoxSprite(this, pX, pY, pWidth, pHeight, this.bubbleRegion);
			sprite.d(0.5f);
			sprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			sprite.points = 0xB;
			constraint = 0xFF & ~(1 << 1);		
		} else {
			// Boxes wider than 32 use the 64-wide texture and a slower 2000/200 animation, while
			// smaller ones animate 1000/500. Both are worth 1 point.
			if (pWidth > 32) {
				sprite = new BoxSprite(this, pX, pY, pWidth, pHeight, this.box64Region);
				sprite.a(new long[] { 2000, 200 }, 0, 1, true);
				sprite.points = 1;
				constraint = 0xFF & ~(1 << 1);
			}else {
				sprite = new BoxSprite(this, pX, pY, pWidth, pHeight, this.boxFaceRegion);
				sprite.a(new long[] { 1000, 500 }, 0, 1, true);
				sprite.points = 1;
				constraint = 0xFF & ~(1 << 1);
			}
		}
		FixtureDef fixture;


		if (type.equals(bubbleType)) {
			fixture = bubbleFixture;
		} else {
			// The first fixture value scales with size in 32-unit cells, so a 64x32 box gets 2 × 2
			// × 1 = 4.0 and a 32x32 box gets 2.0.
			fixture = org.anddev.andengine.e.a.a.c.a( 2.0f * (pWidth / 32.0f) * (pHeight / 32.0f), 0.0f, 0.7f, false, (short) (1 << 7), constraint, (short) 0);		
		}

		final Body aBody = org.anddev.andengine.e.a.a.c.a(this.physicsWorld, sprite, BodyDef.BodyType.DynamicBody, fixture);
		// The sprite is stored as user data so that code with only the body can get back to the
		// sprite and its points.
		aBody.setUserData(sprite);
		// A spawnAwake value of exactly 1.0 makes the body start asleep. Any other value leaves it
		// awake.
		if (spawnAwake == 1.0f) {
			aBody.setAwake(false);
		}		
		this.physicsWorld.a(new org.anddev.andengine.e.a.a.d(sprite, aBody, true, true));
		gameScene.o().b( sprite );
		// boxCount is incremented, but the sprite is not added to boxList here.
		boxCount ++;
	}

	/** Spawns an enemy droid with a hidden bubble halo. */
	final void spawnDroid(float pX,float pY, int pWidth, int pHeight, final String type, final float spawnAwake) {
		// The halo is created hidden and attached to the droid sprite, at 1.5 scale and 0.3 alpha.
		final BoxSprite halo = new BoxSprite(this, 0, 0, this.bubbleRegion);
		halo.c(1.5f);
		halo.d(0.3f);
		halo.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		halo.a(false);
		BoxSprite sprite;
		// Only the droid tag is accepted. Droids are always 32x32 whatever pWidth and pHeight are,
		// and carry points -1, which handleBallOffscreen looks for.
		if (type.equals(droidType)) {
			sprite = new BoxSprite(this, pX,pY, 32,32,this.droidFaceRegion);
			sprite.points = -1;
			sprite.b(halo);
		} else {
			throw new IllegalArgumentException();
		}
		final Body droidBody = org.anddev.andengine.e.a.a.c.b(this.physicsWorld, sprite, BodyDef.BodyType.DynamicBody, this.droidFixture);
		droidBody.setUserData(sprite);
		if (spawnAwake == 1.0f) {
			droidBody.setAwake(false);
		}
		this.physicsWorld.a(new org.anddev.andengine.e.a.a.d(sprite, droidBody, true, true));
		sprite.a(new long[] { 500, 300 }, 0, 1, true);
		// droidList and droidCount grow together, since handleBallOffscreen indexes droidList up
		// to droidCount.
		droidList.add(sprite);
		gameScene.o().b( sprite );
		droidCount++;		
	}

	/** Spawns a static (immovable) rectangle body; translucent ones use the bouncy fixture. */
	final void addStaticBody(final float pX, final float pY, final int w, final int h, final String type, final float r, final float g, final float b, final float alpha) {
		final org.anddev.andengine.b.c.c rect = new org.anddev.andengine.b.g.a(pX, pY, w, h);
		rect.a(r, g, b, alpha);
		// A visible rectangle (alpha above 0) gets blending and the bouncy fixture. A fully
		// transparent one gets the default fixture.
		if (alpha >0) {
			rect.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			org.anddev.andengine.e.a.a.c.a(this.physicsWorld, rect, BodyDef.BodyType.StaticBody, this.bouncyStaticFixture);
		} else {
			org.anddev.andengine.e.a.a.c.a(this.physicsWorld, rect, BodyDef.BodyType.StaticBody, this.defaultStaticFixture);
		}
		// Static rectangles go on gameScene.n(), the same layer as the trail sprites. Moving
		// sprites go on o().
		gameScene.n().b( rect );	
	}

	/**
	 * Removes a sprite together with its physics body and unloads its texture.
	 * @param sprite sprite to remove
	 */
	private void removeBody(final org.anddev.andengine.b.e.c sprite) {
		// The body is deactivated first, then its connector is unregistered, then the body is
		// destroyed. Only then are the sprite and its texture released.
		final org.anddev.andengine.e.a.a.d dem = this.physicsWorld.b().a(sprite);
		dem.b().setActive( false );
		this.physicsWorld.b(dem);
		this.physicsWorld.a(dem.b());
		gameScene.o().c(sprite);
		org.anddev.andengine.opengl.e.a.a().b( sprite.v() );
	}

	static void removeBody(Cube cube, org.anddev.andengine.b.e.c sprite) {
		// Lets other classes in the package, such as the contact and update handlers, remove a
		// sprite and its body through this Cube.
		cube.removeBody(sprite);
	}
	
	private void setAdVisible(boolean visible) {
		if (adsSupported) {
			// Posting to the ad view's Handler runs HintVisibilityRunnable on that view's thread,
			// as Android requires for view changes.
			adLayout.getHandler().post(new HintVisibilityRunnable(this, visible));
		}
	}	

	/** Creates the in-game sprites, HUD and menus. */
	private void createGameScene() {
		// Both menus are built first because they need the camera, which a() created.
		createPauseMenu();
		createLevelCompleteMenu();
		// ballBody_sprite is an invisible 32x32 rectangle carrying ballMouseJoint. startCameraPan,
		// the scroll handler and zoomCamera move it.
		this.ballBody_sprite = new org.anddev.andengine.b.g.a(screenWidth / 2 - 16 , worldHeight - 240 - 16, 32.0f, 32.0f);
		this.ballBody_sprite.a(0, 0.3f, 0.5f);
		this.ballBody_sprite.d(0.5f);
		this.ballBody_sprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.ballBody_sprite.c(0.0f, 0.0f);
		this.ballBody_sprite.a(false);
		this.ballMouseJoint = new org.anddev.andengine.f.a.a.a(this.ballBody_sprite);
		ballBody_sprite.a(this.ballMouseJoint);		
		// The touchable launch zone is 160x128 in the bottom-left corner at (2, 830) and starts
		// hidden.
		this.launchArea = new org.anddev.andengine.b.g.a(2, worldHeight - 128 - 2, 160.0f, 128.0f);
		this.launchArea.a(0.5f,0.3f,0.1f); 
		this.launchArea.d(0.2f);
		this.launchArea.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA); 
		this.launchArea.c(0.0f, 0.0f);
		this.launchArea.a(false);
		this.player = new BoxSprite(this, 32,32,this.faceTextureRegion);
		this.player.points = 0;
		this.player.a(new long[] { 1000, 500 }, 0, 1, true);
		this.aimIndicator = new org.anddev.andengine.b.g.a(110, worldHeight - 100,12.0f, 12.0f);
		this.aimIndicator.a(1,0,0);
		this.aimIndicator.d(0.5f);
		this.aimIndicator.a(false);
		// The counts fixed here set the limits used elsewhere: 27 aim dots, 40 trail sprites
		// cycling through three tiles, 5 splash sprites and 4 floating labels.
		for (int i=0; i<27; i++) {
			final org.anddev.andengine.b.g.a rect = new org.anddev.andengine.b.g.a(-10, -10,5.0f, 5.0f);
			rect.a(1, 1, 1);
			this.particleList.add( rect );
		}
		for(int i = 0; i < 40; i++) {
			final org.anddev.andengine.b.e.d sprite = new org.anddev.andengine.b.e.d(-10, -10, this.parallaxTiles[i%3]);
			sprite.d(0.7f);
			sprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			this.spikeList.add(sprite);
		}
		for(int i = 0; i < 5; i++) {
			// Only the fifth splash sprite uses spikeRegions[1], and it is the one
			// handleBallOffscreen takes with bubbleList.size() - 1.
			if (i==4) {
				final org.anddev.andengine.b.e.d sprite = new org.anddev.andengine.b.e.d(-10, -10 ,this.spikeRegions[1]);
				this.bubbleList.add(sprite);
			} else {
				final org.anddev.andengine.b.e.d sprite = new org.anddev.andengine.b.e.d(-10, -10 ,this.spikeRegions[0]);
				this.bubbleList.add(sprite);
			}
		}
		for(int i = 0; i < 4; i++) {
			// Each floating label is sized by "XXXXXX".length(), so it holds up to 6 characters.
			final org.anddev.andengine.b.d.a scoreLabel = new org.anddev.andengine.b.d.a(-10, -10, this.fontRegion, "", "XXXXXX".length());
			this.labelList.add(scoreLabel);
		}
		// statusSprite sits at (37, 840) inside the launch zone. hiddenSprite is parked off screen
		// at (-100, -100).
		this.statusSprite = new org.anddev.andengine.b.e.d(37, worldHeight - 120, this.ballRegions[0]);		
		this.hiddenSprite = new org.anddev.andengine.b.e.d(-100, -100, this.ballRegions[1]);

		this.soundToggle = new org.anddev.andengine.b.e.a(10, 90,48,48, this.soundButtonRegion);
		soundToggle.d(0.5f);
		soundToggle.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		
		soundToggle.a(soundMuted);
		this.zoomToggle = new org.anddev.andengine.b.e.a(screenWidth - 110, 208, 64, 64, this.zoomButtonRegion);
		zoomToggle.d(0.5f);
		zoomToggle.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		zoomToggle.a(false);

		this.powerToggle = new org.anddev.andengine.b.e.a(screenWidth - 111 +15, 384, 48, 48, this.powerButtonRegion);
		powerToggle.c(2.0f);
		powerToggle.d(0.5f);
		powerToggle.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		powerToggle.a(false);
		this.hudLayer = new org.anddev.andengine.f.b.a.a();
		// hudLayer's handler is this activity, so toggle taps reach the touch-area method. Only
		// soundToggle is passed to hudLayer.a here.
		this.hudLayer.a((b_2) this);

		this.hudLayer.a((org.anddev.andengine.b.a.d) this.soundToggle);
		this.hudLayer.b( (org.anddev.andengine.b.b_2) this.soundToggle );
		this.hudLayer.b( (org.anddev.andengine.b.b_2) this.zoomToggle );
		this.hudLayer.b( (org.anddev.andengine.b.b_2) this.powerToggle );
		// Label capacities come from the sample strings: 10 characters for the score and for
		// shots, and 12 for "COMPLETEDXXX".
		this.scoreLabel = new org.anddev.andengine.b.d.a(10, 150, this.fontRegion, String.format("%d", this.currentScore),"XXXXXXXXXX".length());
		this.scoreLabel.a(false);		
		this.hudLayer.b( (org.anddev.andengine.b.b_2) this.scoreLabel );
		this.shotsLabel = new org.anddev.andengine.b.d.a(10, 180, this.fontRegion, String.format("x %d", this.shotsLeft),"STAGE XXXX".length());
		this.shotsLabel.a(false);
		this.shotsLabel.a(0.0f, 1.0f, 0.0f);		
		this.hudLayer.b( (org.anddev.andengine.b.b_2) this.shotsLabel );
		this.completedLabel = new org.anddev.andengine.b.d.a(10, 205, this.fontRegion, "COMPLETED","COMPLETEDXXX".length());
		this.completedLabel.a(false);
		this.completedLabel.a(0.0f, 1.0f, 0.0f);		
		this.hudLayer.b( (org.anddev.andengine.b.b_2) this.completedLabel);
	}

	protected void createPauseMenu() {
		// The pause menu ids 4, 1, 2 and 0 match the resume, reset, quit and menu cases of the
		// menu click handler.
		this.pauseMenu = new org.anddev.andengine.b.a.b.a_2(this.camera);
		final org.anddev.andengine.b.a.b.b.b resumeItem = new org.anddev.andengine.b.a.b.b.b(4, this.resumeButtonRegion);
		resumeItem.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.pauseMenu.a(resumeItem);
		final org.anddev.andengine.b.a.b.b.b resetItem = new org.anddev.andengine.b.a.b.b.b(1, this.resetButtonRegion);
		resetItem.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.pauseMenu.a(resetItem);
		final org.anddev.andengine.b.a.b.b.b quitItem = new org.anddev.andengine.b.a.b.b.b(2, this.quitButtonRegion);
		quitItem.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.pauseMenu.a(quitItem);
		final org.anddev.andengine.b.a.b.b.b menuItem = new org.anddev.andengine.b.a.b.b.b(0, this.menuButtonRegion);
		menuItem.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.pauseMenu.a(menuItem);
		this.pauseMenu.d();
		this.pauseMenu.c(false);
		this.pauseMenu.a((org.anddev.andengine.b.a.b.b_2) this);
	}

	protected void createLevelCompleteMenu() {
		this.levelCompleteMenu = new org.anddev.andengine.b.a.b.a_2(this.camera);
		// nextButton and submitButton are kept in fields because the click handler checks j() on
		// them before acting.
		this.nextButton = new org.anddev.andengine.b.a.b.b.b(3, this.nextButtonRegion);
		this.nextButton.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.levelCompleteMenu.a(this.nextButton);
		final org.anddev.andengine.b.a.b.b.b resetItem = new org.anddev.andengine.b.a.b.b.b(1, this.resetButtonRegion);
		resetItem.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.levelCompleteMenu.a(resetItem);
		final org.anddev.andengine.b.a.b.b.b quitItem = new org.anddev.andengine.b.a.b.b.b(2, this.quitButtonRegion);
		quitItem.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.levelCompleteMenu.a(quitItem);
		this.submitButton = new org.anddev.andengine.b.a.b.b.b(5, this.submitButtonRegion);
		this.submitButton.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.levelCompleteMenu.a(this.submitButton);
		this.levelCompleteMenu.d();
		this.levelCompleteMenu.c(false);
		this.levelCompleteMenu.a((org.anddev.andengine.b.a.b.b_2) this);
	}

	/** Only populate game objects & map */
	private void populateGameScene() {
		
		// Called for each new gameScene from startLevel, so the world, listeners and detectors
		// belong to the current stage only.
		this.gameScene.h();		
		this.gameScene.a(physicsWorld);				
		this.gameScene.a((org.anddev.andengine.b.a.e) this);	
		this.gameScene.a((b_2) this);
		
		this.touchDetector = new org.anddev.andengine.a.a.a.b(this);
		// The multi-touch detector is recreated for each stage, and set to null when unsupported
		// or when creation fails. The scene touch handler checks for null.
		if(org.anddev.andengine.e.b.a.a.a.a()) {
			try {
				this.multiTouchDetector = new org.anddev.andengine.e.b.a.c.a(this);
			} catch (final org.anddev.andengine.e.b.a.b.a e) {
				this.multiTouchDetector = null;
			}
		} else {
			this.multiTouchDetector = null;
		}
		this.gameScene.d(true);
		// The stage file is loaded before the ball target, launch zone and player are added. The
		// player body is created afterwards with playerFixture.
		loadLevelFile();		
		gameScene.o().b( this.ballBody_sprite );		
		gameScene.o().b(this.launchArea);	
		this.gameScene.a((org.anddev.andengine.b.a.d) this.launchArea);
		this.playerBody = org.anddev.andengine.e.a.a.c.b(this.physicsWorld, this.player, BodyDef.BodyType.DynamicBody, this.playerFixture);
		this.playerBody.setUserData(player);		
		this.physicsWorld.a(new org.anddev.andengine.e.a.a.d(this.player, this.playerBody, true, true));		
		gameScene.o().b( this.player );		
		gameScene.o().b(this.aimIndicator);		
		// The sprites shared across stages are hidden and added to each new scene, because each
		// startLevel creates a new gameScene.
		for (int i=0; i<this.particleList.size(); i++) {
			final org.anddev.andengine.b.g.a rect = (org.anddev.andengine.b.g.a) this.particleList.get(i);
			rect.a(false);
			gameScene.o().b(rect);
		}
		for(int i = 0; i < this.spikeList.size(); i++) {
			final org.anddev.andengine.b.e.d sprite = (org.anddev.andengine.b.e.d) this.spikeList.get(i);
			sprite.a(false);
			gameScene.n().b( sprite );
		}
		for(int i = 0; i < this.bubbleList.size(); i++) {
			final org.anddev.andengine.b.e.d sprite = (org.anddev.andengine.b.e.d) this.bubbleList.get(i);
			sprite.a(false);
			gameScene.o().b(sprite);
		}	
		for(int i = 0; i < this.labelList.size(); i++) {		
			final org.anddev.andengine.b.d.a scoreLabel = (org.anddev.andengine.b.d.a) this.labelList.get(i);
			scoreLabel.a(false);	
			gameScene.o().b( scoreLabel );
		}			
		 
 
		statusSprite.a(false);
		gameScene.o().b( this.statusSprite);		
		hiddenSprite.a(false);
		gameScene.o().b( this.hiddenSprite);		
		// Score&Shot Number Counter
		scoreLabel.a(String.format("%d", this.currentScore));
		shotsLabel.a(0.0f, 1.0f, 0.0f);
		shotsLabel.a(String.format("x %d", this.shotsLeft));
		completedLabel.a(false);	

		// hudLayer is attached to the camera again for each stage. Its toggles and labels are the
		// ones created once in createGameScene.
		this.camera.a( hudLayer );
	}
}
