/*
 * Drives the real game through TestGame, which builds a fresh Avoider before each test, and checks
 * each thing a user can do: from the splash to the menu, PLAY and help, playing a round, pickups,
 * pausing, game over with the stored high score, and when ads show. Each test changes the state,
 * runs frames or clicks, then asserts on the screen objects and mocks. Score, wave and high score
 * are static fields of GameScreen, so tests set them directly and read them after the frames.
 */
package com.zalnobex.avoider.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.zalnobex.avoider.framework.Assets;
import com.zalnobex.avoider.framework.GameObject;
import com.zalnobex.avoider.objects.HealthUp;
import com.badlogic.gdx.Input;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

/** One test for each job the game offers, from the launcher's Avoider on. */
public class JobsTest {

	TestGame t;

	@Before
	public void start() throws InterruptedException {
		t = new TestGame();
	}

	@Test
	public void startShowsTheSplashWithAdsHiddenThenOpensTheMenu() {
		assertSame(t.game.splashScreen, t.game.getScreen());
		assertNotNull(Assets.splashScreenSpriteTop);
		verify(t.launcher).showAds(false);

		// The cap of 200 frames keeps the test from looping forever if the splash never hands over
		// to the menu.
		for (int i = 0; i < 200 && t.game.getScreen() == t.game.splashScreen; i++) {
			t.frames(1);
		}
		assertEquals(357, t.game.splashScreen.topY);
		assertEquals(447, t.game.splashScreen.bottomY);
		assertSame(t.game.menuScreen, t.game.getScreen());
		verify(t.launcher, never()).showAds(true);
	}

	@Test
	public void menuPlayStartsANewRoundAndHelpOpensTheHelpPage() {
		// TestGame.play clicks PLAY at (960, 490) and moves the player to the top-left corner.
		GameScreen first = t.play();
		assertSame(first, t.game.getScreen());

		GameScreen second = t.play();
		assertSame(second, t.game.getScreen());
		// Each PLAY gives a new GameScreen, so a round never carries over the objects of the last
		// one.
		assertNotSame(first, second);

		t.game.setScreen(t.game.menuScreen);
		t.click(960, 625);
		assertSame(t.game.helpScreen, t.game.getScreen());
	}

	@Test
	public void helpMenuGoesBackToTheMenu() {
		t.game.setScreen(t.game.helpScreen);
		t.frames(1);
		t.click(960, 856);
		assertSame(t.game.menuScreen, t.game.getScreen());
	}

	@Test
	public void aRoundMovesThePlayerByKeysKeepsWaveEnemiesAndScores() {
		t.play();
		verify(t.music).setLooping(true);
		verify(t.music).play();
		t.hold(Input.Keys.RIGHT, true);
		t.hold(Input.Keys.DOWN, true);
		t.frames(5);

		// The keys set the velocity that the next update applies.
		assertEquals(60, t.player().getX(), 0);
		assertEquals(60, t.player().getY(), 0);
		// One player and one enemy, the count kept at wave 1.
		assertEquals(2, t.game.gameScreen.handler.objectList.size());
		// One point for each of the five frames.
		assertEquals(5, GameScreen.score);
		assertEquals(5, t.player().getLives());
	}

	@Test
	public void fromWaveFiveAPickupFallsAndGivesALife() {
		GameScreen screen = t.play();
		// Every draw is 0: the 1-in-2 chance drops a pickup at x 0.
		screen.rand = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		// The player starts far from x 0, so the pickup can fall without being caught at once.
		t.player().setX(500);
		t.player().setY(900);
		t.player().setLives(3);
		GameScreen.wave = 3;
		GameScreen.score = 5997;
		// Score 5997 is just under a wave threshold, so one frame raises wave 3 to 4, which drops
		// no pickup.
		t.frames(1);
		assertEquals(4, GameScreen.wave);
		assertTrue(screen.healthList.isEmpty());

		// The next threshold lifts the wave to 5, and the zero draw makes the drop happen.
		GameScreen.score = 9996;
		t.frames(1);
		assertEquals(5, GameScreen.wave);
		assertEquals(1, screen.healthList.size());
		t.frames(1);
		HealthUp pickup = screen.healthList.getFirst();
		assertEquals(3, pickup.getY());

		// Moving the player onto the pickup's column near the top makes the next frame a catch.
		t.player().setX(0);
		t.player().setY(20);
		t.frames(1);
		assertTrue(screen.healthList.isEmpty());
		assertEquals(4, t.player().getLives());
	}

	@Test
	public void pAndATouchPauseAndResumeTheRoundAndItsMusic() {
		GameScreen screen = t.play();
		t.frames(1);
		// P is held for one frame and then released, so the second press is a new press.
		t.hold(Input.Keys.P, true);
		t.frames(1);
		t.hold(Input.Keys.P, false);
		assertTrue(screen.paused);
		verify(t.music).pause();

		GameObject enemy = screen.handler.objectList.get(1);
		float enemyX = enemy.getX();
		int score = GameScreen.score;
		// While paused, three frames move no enemy and add no score.
		t.frames(3);
		assertEquals(enemyX, enemy.getX(), 0);
		assertEquals(score, GameScreen.score);

		t.hold(Input.Keys.P, true);
		t.frames(1);
		t.hold(Input.Keys.P, false);
		assertFalse(screen.paused);
		// Play is counted twice: once at round start and once on resume.
		verify(t.music, times(2)).play();

		clearInvocations(t.music);
		// A touch at (500, 500) hits no button, and each touch toggles the pause.
		t.click(500, 500);
		assertTrue(screen.paused);
		verify(t.music, atLeastOnce()).pause();
		t.click(500, 500);
		assertFalse(screen.paused);
		verify(t.music).play();
	}

	@Test
	public void atNoLivesTheEndScreenShowsAndStoresABeatenHighScore() {
		// Removing and flushing the stored value makes any score beat it.
		GameScreen.highScore.remove("highscore");
		GameScreen.highScore.flush();
		GameScreen screen = t.play();
		t.frames(1);
		GameScreen.score = 4321;
		t.player().setLives(1);
		t.hitPlayer(screen.handler.objectList.get(1));
		t.frames(1);

		assertSame(t.game.endScreen, t.game.getScreen());
		// The final frame still adds points before the round ends, so the score passes 4321.
		assertTrue(GameScreen.score > 4321);
		assertEquals(GameScreen.score, GameScreen.highScore.getInteger("highscore"));
		t.frames(1);
		verify(t.music).stop();
		// The end screen's button at (960, 756) goes back to the menu and frees the round's music.
		t.click(960, 756);
		assertSame(t.game.menuScreen, t.game.getScreen());
		verify(t.music).dispose();
	}

	@Test
	public void adsShowOnTheMenuAndAtGameOverAndHideDuringPlay() {
		assertFalse(t.launcher.adBanner.isShowing());
		t.game.setScreen(t.game.menuScreen);
		t.frames(1);
		assertTrue(t.launcher.adBanner.isShowing());

		GameScreen screen = t.play();
		// Play hides the banner before any frame of the round runs.
		assertFalse(t.launcher.adBanner.isShowing());
		t.frames(1);
		t.player().setLives(1);
		t.hitPlayer(screen.handler.objectList.get(1));
		t.frames(1);
		assertTrue(t.launcher.adBanner.isShowing());
	}
}
