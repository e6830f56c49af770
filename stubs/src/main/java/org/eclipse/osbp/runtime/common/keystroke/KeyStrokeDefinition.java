package org.eclipse.osbp.runtime.common.keystroke;

/**
 * Stand-in of the ECView runtime: a key code with its modifier keys, which a host matches against
 * key presses. The name is not kept: nothing here reads it.
 */
public class KeyStrokeDefinition {
	private final int keyCode;
	private final int[] modifierKeys;

	public KeyStrokeDefinition(String name, int keyCode, int[] modifierKeys) {
		this.keyCode = keyCode;
		this.modifierKeys = modifierKeys;
	}

	public int getKeyCode() {
		return keyCode;
	}

	public int[] getModifierKeys() {
		return modifierKeys;
	}
}
