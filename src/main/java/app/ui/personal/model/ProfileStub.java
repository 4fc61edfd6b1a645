/*
 * Declares an empty class with no fields or methods.
 */
package app.ui.personal.model;

public class ProfileStub {
}
