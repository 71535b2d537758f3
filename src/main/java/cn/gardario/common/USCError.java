/*
 * Holds only a message; success is marked by a null error, not by an instance.
 */
package cn.gardario.common;

/**
 * An error of a recognition, as the recognizer's engine describes it to the listener and the
 * dialog.
 */
public class USCError {
	/** The text shown to the user. */
	public String msg;

	public USCError(String msg) {
		this.msg = msg;
	}
}
