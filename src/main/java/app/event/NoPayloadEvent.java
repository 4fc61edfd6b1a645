/*
 * Event that adds nothing; the no-argument base constructor leaves every field null.
 */
package app.event;

public class NoPayloadEvent extends BaseEvent {
}
