/*
 * Checks the single rules that the game's jobs rest on: how the player is clamped to the screen,
 * when recovery ends, how enemies bounce, what a hit costs, how score and wave grow, where enemies
 * spawn, how pickups give lives, the health bar colour, the high score and dead clicks on the
 * menus. Some tests drive a Player or Enemy's update directly. Others play a round through
 * TestGame and read the screen's state after a set number of frames.
 */
package com.zalnobex.avoider.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.zalnobex.avoider.framework.GameObject;
import com.zalnobex.avoider.framework.ObjectId;
import com.zalnobex.avoider.objects.Enemy;
import com.zalnobex.avoider.objects.HealthUp;
import com.zalnobex.avoider.objects.Player;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;

import org.junit.Before;
import org.junit.Test;

/** The rules that the jobs rest on. */
public class RulesTest {

	TestGame t;

	@Before
	public void start() throws InterruptedException {
		t = new TestGame();
	}

	@Test
	public void keysAndTiltKeepThePlayerInsideTheScreen() {
		Player player = new Player(0, 0, ObjectId.Player);
		t.hold(Input.Keys.LEFT, true);
		t.hold(Input.Keys.UP, true);
		// Two updates while held at the top-left show the position stays at 0 rather than going
		// negative.
		player.update();
		player.update();
		assertEquals(0, player.getX(), 0);
		assertEquals(0, player.getY(), 0);

		t.hold(Input.Keys.LEFT, false);
		t.hold(Input.Keys.UP, false);
		when(t.input.isPeripheralAvailable(Input.Peripheral.Accelerometer)).thenReturn(true);
		// The axes cross: the accelerometer's y moves x and its x moves y.
		when(t.input.getAccelerometerY()).thenReturn(500f);
		when(t.input.getAccelerometerX()).thenReturn(500f);
		// A reading of 500 would throw the player far off screen, so the position stops at the far
		// right and bottom limits, 1824 and 994.
		player.update();
		assertEquals(1824, player.getX(), 0);
		assertEquals(994, player.getY(), 0);
	}

	@Test
	public void recoveryEndsAfterTwoSeconds() {
		Player player = new Player(500, 500, ObjectId.Player);
		Player.setRecovering();
		player.update();
		assertTrue(Player.recovering);

		// Moving the timer back 2,100,000,000 makes more than two seconds seem to have passed.
		Player.recoveryTimer -= 2100000000L;
		player.update();
		assertFalse(Player.recovering);
	}

	@Test
	public void enemiesBounceAtEachEdge() {
		Enemy enemy = new Enemy(0, 0, ObjectId.Enemy, 1);
		enemy.setVelX(-12);
		enemy.setVelY(-12);
		// At the top-left corner, moving outward flips both velocities to point back in.
		enemy.update();
		assertEquals(12, enemy.getVelX(), 0);
		assertEquals(12, enemy.getVelY(), 0);

		// Placed at the far right and bottom edges, the enemy flips its velocities the other way.
		enemy.setX(1920 - 76);
		enemy.setY(1080 - 64);
		enemy.update();
		assertEquals(-12, enemy.getVelX(), 0);
		assertEquals(-12, enemy.getVelY(), 0);
	}

	@Test
	public void aHitCostsOneLifeOncePerRecoveryAndThrowsTheEnemyAway() {
		GameScreen screen = t.play();
		t.frames(1);
		GameObject first = screen.handler.objectList.get(1);
		// A second enemy on the player at (0, 0) still costs only one life in the same frame.
		Enemy second = new Enemy(0, 0, ObjectId.Enemy, 1);
		screen.handler.addObject(second);
		t.hitPlayer(first);
		first.setVelX(12);
		first.setVelY(12);
		t.frames(1);

		assertEquals(4, t.player().getLives());
		assertTrue(Player.recovering);
		assertEquals(-12, first.getVelX(), 0);
		assertEquals(-12, first.getVelY(), 0);
		assertEquals(12, screen.explosion.getEmitters().first().getX(), 0);
		verify(t.sound).play();

		// A hit during recovery takes no life.
		t.hitPlayer(first);
		t.frames(1);
		assertEquals(4, t.player().getLives());
	}

	@Test
	public void scoreGrowsOnlyOutsideRecoveryAndTheWaveRisesAtItsThreshold() {
		t.play();
		t.frames(1);
		// The first frame gives one point; a frame in recovery adds none.
		assertEquals(1, GameScreen.score);
		Player.setRecovering();
		t.frames(1);
		assertEquals(1, GameScreen.score);

		Player.recovering = false;
		GameScreen.score = 998;
		// 998 becomes 999, still wave 1; the next frame reaches 1000 and wave 2.
		t.frames(1);
		assertEquals(1, GameScreen.wave);
		t.frames(1);
		assertEquals(1000, GameScreen.score);
		assertEquals(2, GameScreen.wave);
	}

	@Test
	public void enemiesAreKeptAtWaveAndSpawnOnTheHalfAwayFromThePlayer() {
		GameScreen screen = t.play();
		t.frames(1);
		// With the player at x 0, the new enemy spawns at x 960 or more, in the right half of
		// 1920.
		assertTrue(screen.handler.objectList.getLast().getX() >= 960);

		GameScreen.wave = 2;
		t.player().setX(1500);
		t.frames(1);
		assertTrue(screen.handler.objectList.getLast().getX() < 960);
		// Two more frames fill wave 2: the player plus two enemies.
		t.frames(2);
		assertEquals(3, screen.handler.objectList.size());
	}

	@Test
	public void aPickupGivesALifeButNeverPastFiveAndLeavesPastTheBottom() {
		GameScreen screen = t.play();
		screen.healthList.add(new HealthUp(0, 0));
		// One pickup sits on the player with lives already at five; the other starts near the
		// bottom edge of 1080 and leaves.
		screen.healthList.add(new HealthUp(1500, 1078));
		// A removal skips the next pickup in that update, so the second one goes an update later.
		t.frames(2);
		assertEquals(5, t.player().getLives());
		assertTrue(screen.healthList.isEmpty());

		t.player().setLives(2);
		// From two lives, a pickup on the player raises lives to three.
		screen.healthList.add(new HealthUp(0, 0));
		t.frames(1);
		assertEquals(3, t.player().getLives());
	}

	@Test
	public void theHealthBarColourFollowsTheLives() {
		GameScreen screen = t.play();
		t.player().setLives(3);
		t.frames(1);
		assertSame(Color.YELLOW, screen.healthBarColor);
		t.player().setLives(1);
		t.frames(1);
		assertSame(Color.RED, screen.healthBarColor);
		t.player().setLives(4);
		t.frames(1);
		assertSame(Color.GREEN, screen.healthBarColor);
	}

	@Test
	public void aLowerScoreLeavesTheHighScore() {
		// A stored 1,000,000 is above any score this round can reach.
		GameScreen.highScore.putInteger("highscore", 1000000);
		GameScreen screen = t.play();
		t.frames(1);
		t.player().setLives(1);
		t.hitPlayer(screen.handler.objectList.get(1));
		t.frames(1);
		assertSame(t.game.endScreen, t.game.getScreen());
		assertEquals(1000000, GameScreen.highScore.getInteger("highscore"));
	}

	@Test
	public void aClickOutsideEveryButtonDoesNothing() {
		t.game.setScreen(t.game.menuScreen);
		// (960, 558) lies between PLAY at 490 and help at 625; (100, 490) is level with PLAY but
		// far to its left.
		t.click(960, 558);
		t.click(100, 490);
		assertSame(t.game.menuScreen, t.game.getScreen());

		t.game.setScreen(t.game.helpScreen);
		// Level with the back button at y 856 but far to its left.
		t.click(100, 856);
		assertSame(t.game.helpScreen, t.game.getScreen());
	}
}
