/*
 * Serves API calls inside the process. A LocalChannel owns a LocalInvokeHandle, which finds an
 * already connected service for an API name or connects one through the router, wraps it as an
 * IApiServiceImpl and forwards sync or async requests to its ApiInterface. The handle turns each
 * ApiInvokeException raised during lookup into an error ApiResponse. Data is published through
 * SubscribeManager for the publisher's host. connectChannel and disconnectChannel do nothing, so
 * the channel can be used straight after construction.
 */
package com.transsion.apiinvoke.channel;

import com.transsion.apiinvoke.IApiService;
import com.transsion.apiinvoke.common.router.APIClassEntity;
import com.transsion.apiinvoke.common.router.ApiRouterManager;
import com.transsion.apiinvoke.common.router.ChannelEntity;
import com.transsion.apiinvoke.invoke.ApiInvokeException;
import com.transsion.apiinvoke.invoke.ApiRequest;
import com.transsion.apiinvoke.invoke.ApiResponse;
import com.transsion.apiinvoke.invoke.InvokeChain;
import com.transsion.apiinvoke.invoke.SimpleApiInterface;
import com.transsion.apiinvoke.invoke.api.ApiCallback;
import com.transsion.apiinvoke.invoke.api.ApiInterface;
import com.transsion.apiinvoke.invoke.api.ApiPublisher;
import com.transsion.apiinvoke.invoke.api.IApiServiceImpl;
import com.transsion.apiinvoke.invoke.api.InvokeChannel;
import com.transsion.apiinvoke.invoke.connect.ChannelServiceManager;
import com.transsion.apiinvoke.subscribe.Publisher;
import com.transsion.apiinvoke.subscribe.SubscribeManager;

import java.io.Serializable;

public class LocalChannel implements InvokeChannel {
    private final LocalInvokeHandle mApiInterface;
    /**
     * Supplies the channel name for "not connected" responses and the API list for isInChannel.
     */
    private final ChannelEntity     mChannel;

    /**
     * The handle builds its own ChannelServiceManager, so services it connects are not held in the
     * one returned by getServiceManager.
     */
    private final ChannelServiceManager serviceManager;

    public LocalChannel(ChannelEntity channel) {
        mChannel = channel;
        serviceManager = new ChannelServiceManager();
        mApiInterface = new LocalInvokeHandle(channel.channelName);
    }

    private static ApiPublisher<Serializable> getLocalApiPublisher(Publisher.Host host) {
        return SubscribeManager.getInstance(host);
    }

    @Override
    public void connectChannel() {

    }

    @Override
    public void disconnectChannel() {

    }

    @Override
    public ApiInterface getApiInterface() {
        return mApiInterface;
    }

    /**
     * Every host gets the same handle; the handle then picks the real publisher from
     * publisher.host when publishing.
     */
    @Override public ApiPublisher getApiPublisher(Publisher.Host host) {
        return mApiInterface;
    }

    public ChannelServiceManager getServiceManager() {
        return serviceManager;
    }

    @Override public ApiResponse invokeApi(ApiRequest request, InvokeChain chain) {
        ApiInterface api = getApiInterface();
        if (api == null) {
            return ApiResponse.channelNotConnect(mChannel.channelName);
        }
        return api.apiInvoke(request, chain);
    }

    @Override public void invokeApiAsync(ApiRequest request, InvokeChain chain, ApiCallback callback) {
        ApiInterface api = getApiInterface();
        if (api == null) {
            if (callback != null) {
                callback.response(ApiResponse.channelNotConnect(mChannel.channelName));
            }
            return;
        }
        // Wraps the callback so that a null callback is ignored instead of being called.
        api.apiInvokeAsync(request, chain, result -> {
            if (callback != null) {
                callback.response(result);
            }
        });
    }

    @Override public boolean isInChannel(String moduleName) {
        // Matches only names listed in the channel's channelService array.
        return mChannel != null && mChannel.isInChannel(moduleName);
    }

    /**
     * Adapts a plain IApiService to IApiServiceImpl by wrapping it in a SimpleApiInterface, and
     * takes its publisher from SubscribeManager.
     */
    public static class APIServiceImplProxy implements IApiServiceImpl {

        private       IApiService      mApiService;
        private       SimpleApiInterface mInterface;

        private APIServiceImplProxy(IApiService onConvert) {
            mApiService = onConvert;
            mInterface = new SimpleApiInterface(mApiService);
        }

        @Override public ApiInterface getApiInterface() {
            return mInterface;
        }

        @Override public ApiPublisher getApiPublisher(Publisher.Host host) {
            return getLocalApiPublisher(host);
        }

    }

    public static class LocalInvokeHandle implements ApiInterface, ApiPublisher {

        private String                 channel;
        private ChannelServiceManager serviceManager;

        private LocalInvokeHandle(String channel) {
            serviceManager = new ChannelServiceManager();
            this.channel = channel;
        }

        /**
         * A service that already implements IApiServiceImpl is used as it is; any other service
         * gets a new proxy on each call.
         */
        private IApiServiceImpl getApiServiceImpl(IApiService apiService) {
            IApiServiceImpl impl;
            if (apiService instanceof IApiServiceImpl) {
                impl = (IApiServiceImpl) apiService;
            } else {
                impl = new APIServiceImplProxy(apiService);
            }
            return impl;
        }

        @Override public ApiResponse apiInvoke(ApiRequest request, InvokeChain chain) {
            ApiResponse response;
            try {
                String apiName = request.getApiName();
                // Reuses a service this handle has already connected; only on a miss does it go to
                // the router.
                IApiService service = serviceManager.getConnectApi(apiName);
                if (service == null) {
                    // connectToApiService throws 404, 406 or 405 for a bad registration; the catch
                    // below turns that into a response.
                    service = connectToApiService(apiName);
                }
                if (service == null) {
                    // Code 408 is used when the connect step itself returned null.
                    throw new ApiInvokeException(408, "service is NULL" + apiName);
                }
                IApiServiceImpl serviceImpl = getApiServiceImpl(service);
                ApiInterface api = serviceImpl.getApiInterface();
                if (api == null) {
                    throw new ApiInvokeException(404, "service is NULL" + apiName);
                }
                response = api.apiInvoke(request, chain);
            } catch (ApiInvokeException e) {
                response = ApiResponse.onException(e);
            }
            return response;
        }

        @Override
        public void apiInvokeAsync(ApiRequest request, InvokeChain chain, ApiCallback callback) {
            // The wrapper is built before the try, so both the error path and the success path
            // report through the same null-tolerant callback.
            ApiCallbackWrapper wrapper = new ApiCallbackWrapper(request, callback);
            try {
                String apiName = request.getApiName();
                IApiService service = serviceManager.getConnectApi(apiName);
                if (service == null) {
                    service = connectToApiService(apiName);
                }
                if (service == null) {
                    throw new ApiInvokeException(408, "service is NULL" + apiName);
                }
                IApiServiceImpl serviceImpl = getApiServiceImpl(service);
                ApiInterface api = serviceImpl.getApiInterface();
                if (api == null) {
                    throw new ApiInvokeException(404, "service is NULL" + apiName);
                }
                api.apiInvokeAsync(request, chain, wrapper);
            } catch (ApiInvokeException e) {
                // Lookup errors are delivered through the callback, not thrown.
                wrapper.response(ApiResponse.onException(e));
            }
        }

        /**
         * 连接到新的服务
         * @param apiName API名称
         * @return 返回Service或者null
         */
        public IApiService connectToApiService(String apiName) {
            // Checks run in order: API not registered (404), no service class (406), class not an
            // IApiService (405). Only after all three does it connect.
            APIClassEntity entity = ApiRouterManager.getApiEntity(apiName);
            if (entity == null) {
                throw new ApiInvokeException(404, "api not registered " + apiName);
            }
            Class serviceClass = entity.serviceClass;
            if (serviceClass == null){
                throw new ApiInvokeException(406, "not found entity.apiHandle");
            }
            if (!IApiService.class.isAssignableFrom(serviceClass)) {
                throw new ApiInvokeException(405, "not a valid IApiService");
            }
            return serviceManager.connect(serviceClass);
        }

        @Override public void publishData(Publisher publisher, InvokeChain chain, Serializable data) {
            // A publisher without a host is dropped with no error.
            if (publisher.host == null) {
                return;
            }
            try {
                ApiPublisher apiPublisher = getLocalApiPublisher(publisher.host);
                if (apiPublisher != null) {
                    apiPublisher.publishData(publisher, chain, data);
                }
            } catch (Exception e) {
                // Any failure, including an ApiInvokeException from the publisher, is rethrown as
                // code 413 without the original cause.
                throw new ApiInvokeException(413, "publish error");
            }
        }
    }

    /**
     * Keeps the request but only forwards the response, and skips the call when the callback is
     * null.
     */
    public static class ApiCallbackWrapper implements ApiCallback {
        private ApiRequest  mRequest;
        private ApiCallback mCallback;

        public ApiCallbackWrapper(ApiRequest request, ApiCallback callback) {
            mRequest = request;
            mCallback = callback;
        }

        @Override public void response(ApiResponse apiResponse) {
            if (mCallback != null) {
                mCallback.response(apiResponse);
            }
        }
    }
}
