/*
 * Five states for a connection; nothing here sets or orders them.
 */
package uz.untec.yoto.domain.remote.websocket.track_many

enum class WebSocketConnection {
    CONNECTING,
    FAILED,
    CONNECTED,
    DISCONNECTED,
    DEFAULT
}
