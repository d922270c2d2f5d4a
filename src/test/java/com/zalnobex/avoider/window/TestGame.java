package com.zalnobex.avoider.window;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.zalnobex.avoider.desktop.DesktopLauncher;
import com.zalnobex.avoider.framework.GameObject;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

import java.nio.IntBuffer;

/**
 * The real Avoider with the desktop launcher as its handler, created on a headless libGDX. GL,
 * input, graphics (1920x1080, so a touch is in world units) and audio are mocks; the tests render
 * each frame themselves through game.render(), as the application does.
 */
class TestGame {

	final DesktopLauncher launcher = spy(new DesktopLauncher());
	final Avoider game = new Avoider(launcher);
	final Input input = mock(Input.class);
	final Music music = mock(Music.class);
	final Sound sound = mock(Sound.class);

	TestGame() throws InterruptedException {
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;

		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// Runs create() and no frames.
		config.updatesPerSecond = -1;
		new HeadlessApplication(game, config) {
			{
				mainLoopThread.join();
			}
		};

		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(1920);
		when(graphics.getHeight()).thenReturn(1080);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		Gdx.input = input;
		Audio audio = mock(Audio.class);
		when(audio.newMusic(any())).thenReturn(music);
		when(audio.newSound(any())).thenReturn(sound);
		Gdx.audio = audio;
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	void click(int x, int y) {
		when(input.justTouched()).thenReturn(true);
		when(input.getX()).thenReturn(x);
		when(input.getY()).thenReturn(y);
		game.render();
		when(input.justTouched()).thenReturn(false);
	}

	void hold(int key, boolean pressed) {
		when(input.isKeyPressed(key)).thenReturn(pressed);
	}

	/** Presses PLAY on the menu, then moves the player to the top-left corner, away from the enemies. */
	GameScreen play() {
		game.setScreen(game.menuScreen);
		click(960, 490);
		player().setX(0);
		player().setY(0);
		clearInvocations(sound);
		return game.gameScreen;
	}

	GameObject player() {
		return game.gameScreen.handler.objectList.getFirst();
	}

	/** Puts an enemy on the player, so the next frame is a hit. */
	void hitPlayer(GameObject enemy) {
		enemy.setX(player().getX());
		enemy.setY(player().getY());
	}
}
