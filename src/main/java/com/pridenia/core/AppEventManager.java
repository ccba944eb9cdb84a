/*
 * An app-wide event hub that adds typed post and subscribe pairs for ten event types on top of
 * BaseEventManager. Each post method forwards its event to postEvent. Each subscribe method passes
 * the matching class token to subscribeEvent, so a consumer only receives events of that one type.
 * A single eager instance is shared through getInstance.
 */
package com.pridenia.core;

import com.pridenia.core.event.ApiErrorEvent;
import com.pridenia.core.event.AppBroadcastEvent;
import com.pridenia.core.event.AppStateEvent;
import com.pridenia.core.event.BackgroundEvent;
import com.pridenia.core.event.BaseEventManager;
import com.pridenia.core.event.CitySelEvent;
import com.pridenia.core.event.DisposableWrapper;
import com.pridenia.core.event.DowngradeEvent;
import com.pridenia.core.event.EnterEvent;
import com.pridenia.core.event.LoginEvent;
import com.pridenia.core.event.LogoutEvent;
import com.pridenia.core.event.UserDataEvent;

import io.reactivex.functions.Consumer;

public final class AppEventManager extends BaseEventManager{

    /**
     * Created when the class loads, so getInstance never returns null and needs no lazy check.
     */
    private static AppEventManager sInstance = new AppEventManager();

    /**
     * Private constructor; all access goes through getInstance.
     */
    private AppEventManager(){}


    public void postLogoutEvent(LogoutEvent event){
        postEvent(event);
    }

    /**
     * The caller owns the returned DisposableWrapper and must keep it to end the subscription.
     */
    public DisposableWrapper subscribeLogoutEvent(Consumer<LogoutEvent> consumer){
        return subscribeEvent(LogoutEvent.class,consumer);
    }

    public void postDowngradeEvent(DowngradeEvent event){
        postEvent(event);
    }

    public DisposableWrapper subscribeDowngradeEvent(Consumer<DowngradeEvent> consumer){
        return subscribeEvent(DowngradeEvent.class,consumer);
    }

    public void postAppStateEvent(AppStateEvent event){
        postEvent(event);
    }

    /**
     * CoreConfig.onInit subscribes the host app's consumer through this method.
     */
    public DisposableWrapper subscribeAppStateEvent(Consumer<AppStateEvent> consumer){
        return subscribeEvent(AppStateEvent.class,consumer);
    }

    public void postApiErrorEvent(ApiErrorEvent event){
        postEvent(event);
    }

    public DisposableWrapper subscribeApiErrorEvent(Consumer<ApiErrorEvent> consumer){
        return subscribeEvent(ApiErrorEvent.class,consumer);
    }

    public void postAppBroadcastEvent(AppBroadcastEvent event){
        postEvent(event);
    }

    public DisposableWrapper subscribeAppBroadcastEvent(Consumer<AppBroadcastEvent> consumer){
        return subscribeEvent(AppBroadcastEvent.class,consumer);
    }

    public void postCitySelEvent(CitySelEvent event){
        postEvent(event);
    }

    public DisposableWrapper subscribeCitySelEvent(Consumer<CitySelEvent> consumer){
        return subscribeEvent(CitySelEvent.class,consumer);
    }

    public void postUserDataEvent(UserDataEvent event){
        postEvent(event);
    }

    public DisposableWrapper subscribeUserDataEvent(Consumer<UserDataEvent> consumer){
        return subscribeEvent(UserDataEvent.class,consumer);
    }

    public void postEnterEvent(EnterEvent event){
        postEvent(event);
    }

    public DisposableWrapper subscribeEnterEvent(Consumer<EnterEvent> consumer){
        return subscribeEvent(EnterEvent.class,consumer);
    }

    public void postLoginEvent(LoginEvent event){
        postEvent(event);
    }

    /**
     * CoreConfig.onInit also subscribes here, with a consumer passed in by the host app.
     */
    public DisposableWrapper subscribeLoginEvent(Consumer<LoginEvent> consumer){
        return subscribeEvent(LoginEvent.class,consumer);
    }

    public void postBackgroundEvent(BackgroundEvent event){
        postEvent(event);
    }

    public DisposableWrapper subscribeBackgroundEvent(Consumer<BackgroundEvent> consumer){
        return subscribeEvent(BackgroundEvent.class,consumer);
    }

    /**
     * Always returns the same instance that was created when the class loaded.
     */
    public static AppEventManager getInstance() {
        return sInstance;
    }
}
