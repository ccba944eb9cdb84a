// H5 side of the bridge, injected by EWebViewImpl after the page logs zhiniao://__BRIDGE_LOADED__.
// Lines are joined without line breaks when read, so every statement ends with a semicolon.
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var SCHEME = 'zhiniao://';
    var queue = [];
    var callbacks = {};
    var uniqueId = 1;
    function callHandler(handlerName, data, onSuccess, onFail) {
        var id = 'cb_' + (uniqueId++) + '_' + new Date().getTime();
        var message = {handlerName: handlerName, data: data || {}, successCallbackId: id + '_s', failCallbackId: id + '_f'};
        callbacks[message.successCallbackId] = onSuccess;
        callbacks[message.failCallbackId] = onFail;
        queue.push(message);
        console.log(SCHEME + '__QUEUE_MESSAGE__');
    }
    function _fetchQueue() {
        var messages = JSON.stringify(queue);
        queue = [];
        console.log(SCHEME + 'return/_fetchQueue/' + encodeURIComponent(messages));
    }
    function _handleMessageFromNative(message) {
        var id = message.responseId;
        var callback = callbacks[id];
        var pair = id.replace(/_[sf]$/, '');
        delete callbacks[pair + '_s'];
        delete callbacks[pair + '_f'];
        if (typeof callback === 'function') {
            callback(message.responseData, message.state);
        }
    }
    window.WebViewJavascriptBridge = {
        callHandler: callHandler,
        _fetchQueue: _fetchQueue,
        _handleMessageFromNative: _handleMessageFromNative
    };
})();
