/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenrelor.wzgame.client.model;

public final class GameFeatureSearch {
}
