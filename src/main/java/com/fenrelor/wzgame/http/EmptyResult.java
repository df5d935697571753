/*
 * Declares an empty final class that carries no fields or behaviour.
 */
package com.fenrelor.wzgame.http;

public final class EmptyResult {

}
