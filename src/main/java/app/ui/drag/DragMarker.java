package app.ui.drag;

/**
 * Marker interface.
 */
public interface DragMarker {}
