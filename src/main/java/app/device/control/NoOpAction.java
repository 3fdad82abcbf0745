/*
 * A shared StartAction whose run does nothing, for callers that must pass an action but need no
 * work done.
 */
package app.device.control;

import app.rx.StartAction;

public final class NoOpAction implements StartAction {
	public static final NoOpAction INSTANCE = new NoOpAction();

	/**
	 * The private constructor keeps INSTANCE as the only object.
	 */
	private NoOpAction() {}

	@Override
	public final void run() {

	}
}
