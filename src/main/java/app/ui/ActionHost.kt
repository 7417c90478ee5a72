/*
 * Declares the single callback a host screen implements so that a shared click dispatcher can run
 * the screen's action without knowing its class.
 */
package app.ui

/** A screen that ClickDispatcher's kind 0 hands its click to. */
interface ActionHost {
    fun performAction()
}
