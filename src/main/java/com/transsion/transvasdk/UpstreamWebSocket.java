/*
 * Keeps one OkHttp websocket to mServerUrl alive for a subclass, using this object as a worker
 * thread that sleeps on its own monitor and reconnects when woken. startSession,
 * disableNetConnection, threadExit and the listener's failure and closing callbacks call notify;
 * the woken thread then runs setupConnection, which opens a new socket only when none is live.
 * Each socket gets its own ResultWebSocketListener, which updates mWebSocketState and forwards
 * data and error codes to the DownstreamWebSocketObserver. Call init first, so the thread starts
 * asleep with connecting disabled, then startSession, stopSession or destroySession per session,
 * and deInit to close the socket and end the thread.
 */
package com.transsion.transvasdk;

import android.os.SystemClock;
import android.util.Log;

import com.transsion.transvasdk.utils.AuthUtil;
import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.utils.NetworkStateObserver;
import com.transsion.transvasdk.utils.TransTimeStamp;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * class to manage <b>1:1</b> web socket connection
 */
public abstract class UpstreamWebSocket extends Thread {
    public static final String TAG = "VASports-UpstreamWebSocket";
    public static final int PING_INTERVAL = 25;
    /**
     * setupConnection connects while reconnectTimes <= 3: attempts happen at counts 0, 1, 2 and 3
     * (four in all), and the wake that finds 4 resets the count to 0 without connecting.
     */
    public static final int CONNECT_RECONNECT_TIMES = 3;
    /**
     * Wait limit of one minute, so a dropped connection is retried on the next timed wake even if
     * nobody calls notify.
     */
    public static final int THREAD_WAIT_TIME_IN_MILLS = 60 * 1000;
    /**
     * Five minutes, measured from connectionTimeout; once a destroyed session has been idle this
     * long, run closes the socket and sleeps.
     */
    public static final int TIMEOUT_CONNECT_AFTER_DESTROY = 300 * 1000;
    /**
     * OPEN and MSG mean the socket is usable; the listener callbacks set all five values.
     */
    public final static int WEB_SOCKET_STATE_OPEN = 0;
    public final static int WEB_SOCKET_STATE_MSG = 1;
    public final static int WEB_SOCKET_STATE_FAILURE = 2;
    public final static int WEB_SOCKET_STATE_CLOSING = 3;
    public final static int WEB_SOCKET_STATE_CLOSED = 4;
    /**
     * Only CREATE (in threadStart) and WAIT (in threadExit) are checked; the rest are
     * informational.
     */
    private final static int THREAD_STATE_CREATE = 0;
    private final static int THREAD_STATE_START = 1;
    private final static int THREAD_STATE_WAIT = 2;
    private final static int THREAD_STATE_RUN = 3;
    private final static int THREAD_STATE_EXIT = 4;
    /**
     * Only DESTROY is checked, in run's idle-close test.
     */
    private final static int SESSION_STATE_START = 0;
    private final static int SESSION_STATE_STOP = 1;
    private final static int SESSION_STATE_DESTROY = 2;
    /**
     * Starting at CLOSED lets setupConnection treat a missing socket as connectable.
     */
    protected int mWebSocketState = WEB_SOCKET_STATE_CLOSED;
    protected DownstreamWebSocketObserver mDownstreamWebSocketObserver;
    /**
     * Attempts since the last reset; values above CONNECT_RECONNECT_TIMES block connecting until
     * resetConnectionCount.
     */
    protected int reconnectTimes;
    protected WebSocket mWebSocket;
    protected ResultWebSocketListener mWebSocketListener;
    protected OkHttpClient mOkHttpClient;
    protected String mServerUrl;
    /**
     * Cleared by threadExit; run leaves its loop when it sees false.
     */
    private boolean threadLoop;
    /**
     * Gates setupConnection; when false, run closes any open socket on its next pass.
     */
    private boolean isConnectEnable;
    /**
     * Integer.MAX_VALUE marks sleep mode: run closes the socket and waits with no practical limit
     * until notified.
     */
    private int threadWaitTimeout;
    private int mThreadState;
    /**
     * An elapsedRealtime timestamp, not a duration; run subtracts it from the current time.
     */
    private long connectionTimeout;
    private int sessionState;
    /**
     * Error 36 makes destroySession disable connecting instead of just resetting counters.
     */
    private int error;

    /**
     * The thread is not started here; sessionState starts at DESTROY so the idle-close rule
     * applies before any session begins.
     */
    public UpstreamWebSocket(DownstreamWebSocketObserver listener, OkHttpClient okHttpClient) {
        mDownstreamWebSocketObserver = listener;
        threadLoop = true;
        isConnectEnable = true;
        threadWaitTimeout = THREAD_WAIT_TIME_IN_MILLS;
        mThreadState = THREAD_STATE_CREATE;
        mOkHttpClient = okHttpClient;
        sessionState = SESSION_STATE_DESTROY;
        setName(this.getClass().getName());
    }

    /**
     * Runs on the worker thread while it holds this monitor.
     */
    private void setupConnection() {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "ws state:" + mWebSocketState
                    + " recon times:" + reconnectTimes
                    + " connection: " + mServerUrl);
        }
        if (null == mServerUrl) {
            Log.e(TAG, "fatal error: remote url is null");
            return;
        }
        if (!NetworkStateObserver.getInstance().getNetworkState()) {
            Log.d(TAG, "no network, ignore connection");
            return;
        }
        // A socket that is not FAILURE or CLOSED (opening, open or closing) is left alone.
        if ((null != mWebSocket)
                && ((mWebSocketState != WEB_SOCKET_STATE_FAILURE)
                && (mWebSocketState != WEB_SOCKET_STATE_CLOSED))) {
            return;
        }

        if (isConnectEnable) {
            if (reconnectTimes <= CONNECT_RECONNECT_TIMES) {
                Log.d(TAG, "web socket connect to url:" + mServerUrl);
                AuthUtil.Auth authMsg = AuthUtil.getAuthMsg(TransVASDK.DEVICE_ID);
                Request request = new Request.Builder()
                        .header("tr_origin", authMsg.tr_origin)
                        .header("tr_signature", authMsg.tr_signature)
                        .header("tr_version", authMsg.tr_version)
                        .url(mServerUrl)
                        .build();
                // Releasing the old listener first means late callbacks from the replaced socket
                // are ignored.
                closeConnection("reconnect");
                if (DebugMode.DEBUG_TIME_STAMP) {
                    TransTimeStamp.getInstance().recordVbTimeStamp("connect_establish_time_start");
                }
                mWebSocketListener = new ResultWebSocketListener(this);
                mWebSocket = mOkHttpClient.newWebSocket(request, mWebSocketListener);
                Log.d(TAG, "newWebSocket:" + mWebSocket);
                reconnectTimes++;
            } else {
                reconnectTimes = 0;
                Log.e(TAG, "reset, reconnect so many times: " + mServerUrl);
            }
        }
    }

    /**
     * After notify the woken thread skips connecting, and its next pass closes the socket and
     * waits with the MAX_VALUE timeout; the count past the limit also stops setupConnection.
     */
    public void disableNetConnection() {
        isConnectEnable = false;
        threadWaitTimeout = Integer.MAX_VALUE;
        reconnectTimes = CONNECT_RECONNECT_TIMES + 1;
        synchronized (this) {
            notify();
        }
    }

    /**
     * Does not wake the thread; startSession calls this and then notifies.
     */
    public void enableNetConnection() {
        isConnectEnable = true;
        resetConnectionCount();
    }

    /**
     * Marks CLOSED before closing, so setupConnection may reconnect and sendToServer refuses data.
     */
    private void closeConnection(String reason) {
        mWebSocketState = WEB_SOCKET_STATE_CLOSED;
        if (null != mWebSocketListener) {
            mWebSocketListener.release();
            mWebSocketListener = null;
        }
        if (null != mWebSocket) {
            Log.d(TAG, "close WebSocket: " + mWebSocket + " reason:" + reason);
            // 1000 is the normal-closure code.
            mWebSocket.close(1000, reason);
            mWebSocket = null;
        } else {
            if (DebugMode.DEBUG) {
                Log.d(TAG, "has no websocket connection");
            }
        }
    }

    /**
     * Restores the one-minute wait, clears the attempt count and restarts the five-minute idle
     * clock.
     */
    private void resetConnectionCount() {
        threadWaitTimeout = THREAD_WAIT_TIME_IN_MILLS;
        reconnectTimes = 0;
        connectionTimeout = SystemClock.elapsedRealtime();
    }

    public abstract int startSessionInternal();

    public abstract int stopSessionInternal();

    public abstract int destroySessionInternal();

    /**
     * Each pass holds the monitor while it checks for idle close, waits and maybe connects; wait
     * releases the monitor, so callbacks and session calls can notify.
     */
    @Override
    public void run() {
        mThreadState = THREAD_STATE_START;
        do {
            synchronized (this) {
                try {
                    if (threadLoop) {
                        if (DebugMode.DEBUG) {
                            Log.d(TAG, "UpstreamWebSocket thread wait, timeout:" + threadWaitTimeout + ",sessionState:" + sessionState);
                        }
                        mThreadState = THREAD_STATE_WAIT;
                        if (null != mWebSocket) {
                            long timeInterval = SystemClock.elapsedRealtime() - connectionTimeout;
                            // Sleep when connecting is disabled, sleep mode is already set, or a
                            // destroyed session has been idle over five minutes, e.g.
                            // destroySession then 301 s with no startSession.
                            if (!isConnectEnable || threadWaitTimeout == Integer.MAX_VALUE || (timeInterval > TIMEOUT_CONNECT_AFTER_DESTROY && sessionState == SESSION_STATE_DESTROY)) {
                                Log.d(TAG, "release WebSocket and go to sleep");
                                threadWaitTimeout = Integer.MAX_VALUE;
                                isConnectEnable = false;
                                closeConnection("sleep close");
                            }
                        }
                        // Returns on notify or timeout; an InterruptedException is only logged and
                        // the loop goes on.
                        wait(threadWaitTimeout);
                        mThreadState = THREAD_STATE_RUN;
                        if (threadLoop && isConnectEnable) {
                            setupConnection();
                        }
                    } else {
                        if (DebugMode.DEBUG) {
                            Log.d(TAG, "UpstreamWebSocket, thread exit before wait.");
                        }
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } while (threadLoop);

        // Once the loop ends, the socket is closed on the way out.
        closeConnection("threadExit close");
        mThreadState = THREAD_STATE_EXIT;
        Log.d(TAG, "UpstreamWebSocket thread exit.");
    }

    /**
     * threadExit notifies only a waiting thread; a running thread sees threadLoop false at the
     * loop test.
     */
    public void deInit() {
        reconnectTimes = 0;
        closeConnection("threadExit close");
        threadExit();
    }

    /**
     * Disabling before start makes the first wait use the MAX_VALUE timeout, so nothing connects
     * until startSession; the notify there has no waiter yet.
     */
    public void init() {
        reconnectTimes = 0;
        disableNetConnection();
        threadStart();
    }

    /**
     * Thread.start may be called only once per object, so it is called only while the state is
     * still CREATE.
     */
    private void threadStart() {
        synchronized (this) {
            threadLoop = true;
            // start the thread only once
            if (THREAD_STATE_CREATE == mThreadState) {
                start();
            }
        }
    }

    private void threadExit() {
        synchronized (this) {
            threadLoop = false;
            if (mThreadState == THREAD_STATE_WAIT) {
                notify();
            }
        }
    }

    /**
     * call before start a new session
     */
    public int startSession() {
        // Both branches mark the session started and call startSessionInternal; without a usable
        // socket, the thread is also woken to connect asynchronously, so the subclass may start
        // before the socket is open.
        Log.d(TAG, "startSession");
        error = 0;
        enableNetConnection();
        if (null != mWebSocket
                && (mWebSocketState == WEB_SOCKET_STATE_OPEN
                || mWebSocketState == WEB_SOCKET_STATE_MSG)) {
            sessionState = SESSION_STATE_START;
            return startSessionInternal();
        } else {
            Log.e(TAG, "startSession, connection error, ws state:" + mWebSocketState + ", connect once.");
            synchronized (this) {
                notify();
            }
            sessionState = SESSION_STATE_START;
            return startSessionInternal();
        }
    }

    /**
     * connection may still open and websocket may still have state
     */
    public int stopSession() {
        Log.d(TAG, "stopSession");
        // Leaves the socket open and restarts the idle clock.
        resetConnectionCount();
        sessionState = SESSION_STATE_STOP;
        return stopSessionInternal();
    }

    /**
     * destroy session, connection will become disconnect and websocket will clear state
     */
    public int destroySession() {
        Log.d(TAG, "destroySession, error=" + error);
        // Error 36, stored via setError, sends the connection to sleep; other values keep it ready
        // to reconnect.
        if (error == 36) {
            disableNetConnection();
        } else {
            resetConnectionCount();
        }
        // disableNetConnection does not touch the clock, so it is restarted here for both
        // branches.
        connectionTimeout = SystemClock.elapsedRealtime();
        sessionState = SESSION_STATE_DESTROY;
        return destroySessionInternal();
    }

    public boolean isWebSocketOpen() {
        return mWebSocketState == WEB_SOCKET_STATE_MSG
                || mWebSocketState == WEB_SOCKET_STATE_OPEN;
    }

    /**
     * Returns false without a socket or in CLOSED, CLOSING or FAILURE; otherwise returns OkHttp's
     * result, which is false when the message could not be queued.
     */
    public boolean sendToServer(String str) {
        if (null == mWebSocket || mWebSocketState == WEB_SOCKET_STATE_CLOSED
                || mWebSocketState == WEB_SOCKET_STATE_CLOSING
                || mWebSocketState == WEB_SOCKET_STATE_FAILURE) {
            Log.e(TAG, "failed to send String data, web socket state: " + mWebSocketState);
            return false;
        } else {
            return mWebSocket.send(str);
        }
    }

    public boolean sendToServer(ByteString byteString) {
        if (null == mWebSocket || mWebSocketState == WEB_SOCKET_STATE_CLOSED
                || mWebSocketState == WEB_SOCKET_STATE_CLOSING
                || mWebSocketState == WEB_SOCKET_STATE_FAILURE) {
            Log.e(TAG, "failed to send byte[] data, web socket state: " + mWebSocketState);
            return false;
        } else {
            return mWebSocket.send(byteString);
        }
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * One listener per socket; after release every callback returns at once, so only the current
     * socket changes state.
     */
    public class ResultWebSocketListener extends WebSocketListener {
        private final UpstreamWebSocket upstreamWebSocket;
        private boolean released;

        public ResultWebSocketListener(UpstreamWebSocket upstreamWebSocket) {
            this.upstreamWebSocket = upstreamWebSocket;
        }

        /**
         * Must be called while holding upstreamWebSocket's monitor, or notify throws
         * IllegalMonitorStateException; without network it gives up rather than waking the thread.
         */
        public void notifyThreadWithoutLocked() {
            if (!NetworkStateObserver.getInstance().getNetworkState()) {
                Log.e(TAG, "notifyThreadWithoutLocked, network error, give up.");
                return;
            }
            upstreamWebSocket.notify();
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            if (released) {
                Log.w(TAG, "released, ignore callback 'onOpen' of WebSocket: " + webSocket);
                return;
            }
            super.onOpen(webSocket, response);
            int code = 0;
            if (null != response) {
                code = response.code();
                Log.d(TAG, "onOpen, code:" + code + "" + " msg:" + response.message() + " " + "WebSocket=" + webSocket);
                response.close();
            }
            // 101 is the HTTP Switching Protocols status of a successful websocket upgrade; any
            // other code wakes the thread and reports 21.
            if (101 == code) {
                if (DebugMode.DEBUG_TIME_STAMP) {
                    TransTimeStamp.getInstance().recordVbTimeStamp("connect_establish_time_finish");
                }
                synchronized (upstreamWebSocket) {
                    mWebSocketState = WEB_SOCKET_STATE_OPEN;
                }
            } else {
                Log.e(TAG, "websocket open response code is not 101, reconnecting");
                synchronized (upstreamWebSocket) {
                    notifyThreadWithoutLocked();
                }
                mDownstreamWebSocketObserver.onError(21);
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (released) {
                Log.w(TAG, "released, ignore callback 'onMessage(String)' of WebSocket: " + webSocket);
                return;
            }
            super.onMessage(webSocket, text);
            synchronized (upstreamWebSocket) {
                // Any received message moves the state to MSG, which still counts as open.
                mWebSocketState = WEB_SOCKET_STATE_MSG;
            }
            if (DebugMode.DEBUG) {
                Log.i(TAG, "onMessage String text: " + text);
            }
            mDownstreamWebSocketObserver.onData(text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            if (released) {
                Log.w(TAG, "released, ignore callback 'onMessage(ByteString)' of WebSocket: " + webSocket);
                return;
            }
            super.onMessage(webSocket, bytes);
            synchronized (upstreamWebSocket) {
                mWebSocketState = WEB_SOCKET_STATE_MSG;
            }
            if (DebugMode.DEBUG) {
                Log.i(TAG, "onMessage bytes size: " + bytes.size());
            }
            mDownstreamWebSocketObserver.onData(bytes);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (released) {
                Log.w(TAG, "released, ignore callback 'onFailure' of WebSocket: " + webSocket);
                return;
            }
            super.onFailure(webSocket, t, response);
            int code = 0;
            if (null != response) {
                Log.e(TAG, "response message: " + response.message());
                code = response.code();
                response.close();
            }
            if (null != t) {
                Log.e(TAG, "onFailure, throwable: " + t + " WebSocket=" + webSocket);
            }
            // A 503 marks failure and reports 35 without waking the thread; other failures wake it
            // if connecting is enabled and report 22.
            if (503 == code) {
                mWebSocketState = WEB_SOCKET_STATE_FAILURE;
                if (null != webSocket) {
                    // cancel drops the failed socket without a closing handshake.
                    webSocket.cancel();
                }
                mDownstreamWebSocketObserver.onError(35);
            } else {
                if (DebugMode.DEBUG) {
                    Log.d(TAG, "onFailure response, isConnectEnable:" + isConnectEnable);
                }
                synchronized (upstreamWebSocket) {
                    mWebSocketState = WEB_SOCKET_STATE_FAILURE;
                    if (isConnectEnable) {
                        Log.e(TAG, "websocket failure, reconnecting");
                        notifyThreadWithoutLocked();
                    }
                }

                if (null != webSocket) {
                    webSocket.cancel();
                }
                mDownstreamWebSocketObserver.onError(22);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            if (released) {
                Log.w(TAG, "released, ignore callback 'onClosing' of WebSocket: " + webSocket);
                return;
            }
            super.onClosing(webSocket, code, reason);
            Log.w(TAG, "onClosing" + ", code: " + code + " reason: " + reason + " WebSocket=" + webSocket);
            synchronized (upstreamWebSocket) {
                // An abnormal close code marks the socket failed, wakes the thread to reconnect
                // and reports 23.
                mWebSocketState = WEB_SOCKET_STATE_CLOSING;
                // An abnormal close code marks the socket failed, wakes the thread to reconnect
                // and reports 23.
                if (code != 1000) {
                    mWebSocketState = WEB_SOCKET_STATE_FAILURE;
                    notifyThreadWithoutLocked();
                } else {
                    // A normal close with reason "reconnect" returns before connecting is
                    // disabled.
                    if (code == 1000 && "reconnect".equals(reason)) {
                        //reconnect will close before new connection
                        return;
                    }
                }
            }
            // Any other normal close disables connecting, so the thread sleeps until the next
            // startSession.
            if (code == 1000) {
                // disable net connection
                disableNetConnection();
            } else {
                mDownstreamWebSocketObserver.onError(23);
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (released) {
                Log.w(TAG, "released, ignore callback 'onClosed' of WebSocket: " + webSocket);
                return;
            }
            super.onClosed(webSocket, code, reason);
            Log.w(TAG, "onClosed, code: " + code + " reason: " + reason + " WebSocket=" + webSocket);
            synchronized (upstreamWebSocket) {
                mWebSocketState = WEB_SOCKET_STATE_CLOSED;
            }
            // An abnormal code reports 23 here as well, so one abnormal close can report 23 from
            // both onClosing and onClosed.
            if (code != 1000) {
                mDownstreamWebSocketObserver.onError(23);
            }
        }

        public void release() {
            Log.d(TAG, "release ResultWebSocketListener");
            released = true;
        }
    }
}
