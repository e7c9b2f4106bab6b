package com.zalranex.android_make_springbreakfood;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.make.framework.audio.Music;
import com.make.framework.sprtite.extend.ShadeSprite;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

/**
 * Starts HomeActivity under Robolectric on a 480x800 screen and plays the device: one command a
 * line from standard input, in world coordinates (origin bottom-left): tap X Y, drag X1 Y1 X2 Y2,
 * wait SECONDS, back, show, quit. Tests drive the game through the same commands.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	static ActivityController<HomeActivity> controller;
	static HomeActivity activity;

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result r = JUnitCore.runClasses(Play.class);
		for (Failure f : r.getFailures())
			System.err.println(f.getTrace());
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			String[] w = line.trim().split("\\s+");
			float[] n = new float[w.length];
			for (int i = 1; i < w.length; i++)
				n[i] = Float.parseFloat(w[i]);
			switch (w[0]) {
			case "tap": tap(n[1], n[2]); break;
			case "drag": drag(n[1], n[2], n[3], n[4]); break;
			case "wait": play(n[1]); break;
			case "back": back(); break;
			case "show": System.out.print(show()); break;
			default: System.out.println("commands: tap X Y, drag X1 Y1 X2 Y2, wait S, back, show, quit");
			}
			System.out.flush();
		}
	}

	/**
	 * Launches the game as the device would, with a decoder that knows every sound (an hour long:
	 * the host's simulation of a looping track can spin when one ends while another plays).
	 */
	public static HomeActivity start() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		controller = Robolectric.buildActivity(HomeActivity.class).setup();
		activity = controller.get();
		// The home layer counts its categories on background threads: wait for them, so every run
		// plays the same.
		for (int i = 0; i < 500 && Application.type_icons.size() < 4; i++) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				break;
			}
			play(0.001f);
		}
		return activity;
	}

	/** The first visible node showing the image; for a button's image, the button. */
	public static Node find(String image) {
		Node n = find(Director.getInstance().getDialog() != null ? Director.getInstance().getDialog()
				: Director.getInstance().getRunningScene(), image);
		return n != null && n.getParent() instanceof Button ? n.getParent() : n;
	}

	private static Node find(Node n, String image) {
		if (!n.isVisible())
			return null;
		if (n instanceof Sprite && ((Sprite) n).getTexture() != null && image.equals(((Sprite) n).getTexture().getPath()))
			return n;
		for (Node c : n.getChildren())
			if ((c = find(c, image)) != null)
				return c;
		return null;
	}

	/** Taps the middle of the node showing the image. */
	public static void tap(String image) {
		WYRect r = find(image).getBoundingBoxRelativeToWorld();
		tap(r.x + r.width / 2, r.y + r.height / 2);
	}

	/** Starts the game and goes on from the loading page until the home buttons show. */
	public static HomeActivity home() {
		start();
		tap(240, 400);
		play(2.1f);
		return activity;
	}

	/** A private field of the object: the MediaPlayer behind a music, the music of a step. */
	public static Object field(Object o, String name) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (ReflectiveOperationException e) {
				// look in the parent class
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** How many of the tag's log lines hold the text: the stand-ins log what they were asked. */
	public static long logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
	}

	public static MediaPlayer player(Music music) {
		return (MediaPlayer) field(music, "player");
	}

	/** Plays that many seconds of game time. */
	public static void play(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	static void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, Director.HEIGHT - y, 0));
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		play(0.05f);
	}

	public static void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++)
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		touch(MotionEvent.ACTION_UP, x2, y2);
		play(0.05f);
	}

	public static void back() {
		activity.onBackPressed();
		play(0.05f);
	}

	/** The visible nodes: class, image, world position, enabled and selected. */
	public static String show() {
		StringBuilder b = new StringBuilder();
		show(b, Director.getInstance().getRunningScene(), "");
		if (Director.getInstance().getDialog() != null)
			show(b, Director.getInstance().getDialog(), "dialog ");
		return b.toString();
	}

	private static void show(StringBuilder b, Node n, String indent) {
		if (!n.isVisible())
			return;
		WYPoint p = n.getAbsolutePosition();
		b.append(indent).append(n.getClass().getSimpleName());
		if (n instanceof Sprite && ((Sprite) n).getTexture() != null)
			b.append(' ').append(((Sprite) n).getTexture().getPath() != null
					? ((Sprite) n).getTexture().getPath() : "(drawn)");
		if (n instanceof Label)
			b.append(" \"").append(((Label) n).getText()).append('"');
		b.append(String.format(" at %.0f,%.0f", p.x, p.y));
		if (!n.isEnabled())
			b.append(" disabled");
		if (n.isSelected())
			b.append(" selected");
		b.append('\n');
		if (n instanceof Button || n instanceof ShadeSprite)
			indent += "  ";
		for (Node c : n.getChildren())
			show(b, c, indent + "  ");
	}
}
