package com.renvatra.DinoLibGDX;

/**
 * Screens and states of the game loop.
 */
public enum GameStatus {
    NewGame,
    Runnning,
    Collapse,
    Pause,
    Preferences
}
