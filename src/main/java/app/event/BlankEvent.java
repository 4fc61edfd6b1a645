/*
 * Event with no fields of its own; the no-argument base constructor leaves id, text and bundle
 * null.
 */
package app.event;

public class BlankEvent extends BaseEvent {}
