/*
 * Declares the Koin modules: app-wide singletons, the network stack and the view model factories.
 * The network singles depend on each other and are resolved lazily, when first needed: asking for
 * MainApi builds Retrofit, which needs RetrofitClient, which builds MyRetrofitClient. Each single
 * is created once per Koin container and then shared. Each viewModel entry is created per
 * ViewModelStoreOwner and lives as long as that owner's store.
 */
package com.elbetia.assistant.di

import android.app.Application
import android.os.Bundle
import com.elbetia.assistant.GlobalActivityLifeCycle
import com.elbetia.assistant.data.bean.block.sublist.SubListClassJsonAdapter
import com.elbetia.assistant.data.net.CustomizeJsonAdapters
import com.elbetia.assistant.data.net.MainApi
import com.elbetia.assistant.module.EmptyViewModel
import com.elbetia.assistant.module.activity.ActivityWebPageViewModel
import com.elbetia.assistant.module.ad.splash.SplashAdPlayerViewModel
import com.elbetia.assistant.module.ad.video.VideoAdViewModel
import com.elbetia.assistant.module.home.HomeViewModel
import com.elbetia.assistant.module.home.application.ApplicationViewModel
import com.elbetia.assistant.module.home.block.BlockListViewModel
import com.elbetia.assistant.module.home.commonheader.CommonHeaderViewModel
import com.elbetia.assistant.module.home.files.FileListViewModel
import com.elbetia.assistant.module.home.game.detail.AppDetailViewModel
import com.elbetia.assistant.module.home.game.list.GameListViewModel
import com.elbetia.assistant.module.home.job.JobViewModel
import com.elbetia.assistant.module.home.launcher.LauncherViewModel
import com.elbetia.assistant.module.home.love.LoveListViewModel
import com.elbetia.assistant.module.home.news.NewsUseTemplateViewModel
import com.elbetia.assistant.module.home.news.NewsViewModel
import com.elbetia.assistant.module.home.video.VideoListViewModel
import com.elbetia.assistant.module.home.video.chat.ChatViewModel
import com.elbetia.assistant.module.search.SearchViewModel
import com.elbetia.assistant.module.search.result.SearchResultListViewModel
import com.elbetia.assistant.net.MyRetrofitClient
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.peldevia.apk.ApkEngine
import com.peldevia.base.arch.BaseFragment
import com.peldevia.net.RetrofitClient
import com.peldevia.net.convert.MoshiConverterFactory
import com.peldevia.net.upload.UploadClient
import com.peldevia.update.model.update.ForceUpdateViewModel
import com.peldevia.utils.LogUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val appModule = module {
    single { ApkEngine(get<Application>()) }
    // The three constructor arguments are resolved by type from the loaded modules. A missing
    // definition fails at the first injection, not at startup.
    single<GlobalActivityLifeCycle> { GlobalActivityLifeCycle(get(), get(), get()) }
}
val netModule = module {
    // Koin builds one Retrofit, so every injection shares this single MainApi instance.
    single<MainApi> { get<Retrofit>().create(MainApi::class.java) }
    single<RetrofitClient> { MyRetrofitClient(get()) }
    single<Retrofit> {
        //获取 retrofitClient 对象
        val retrofitClient = get<RetrofitClient>()
        // Retrofit requires this base URL to end with a slash and throws while this single is
        // created otherwise.
        val retrofitBuilder = Retrofit.Builder().baseUrl(retrofitClient.domain)
        val okHttpBuilder = OkHttpClient.Builder()
        // Connect and read time out after 20 s. Write gets 30 s.
        okHttpBuilder.connectTimeout(20000L, TimeUnit.MILLISECONDS)
        okHttpBuilder.readTimeout(20000L, TimeUnit.MILLISECONDS)
        okHttpBuilder.writeTimeout(30000L, TimeUnit.MILLISECONDS)
        //仅在日志开启时打印完整的请求和响应
        val loggingInterceptor = HttpLoggingInterceptor()
        // This level is read once, when the single is first created. Changing LogUtils.enable
        // later leaves this client's logging as it was.
        loggingInterceptor.level =
            if (LogUtils.enable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        okHttpBuilder.addInterceptor(loggingInterceptor)
        // The client's own interceptors are added after logging. OkHttp runs interceptors in the
        // order added, so the log shows each request before they change it.
        retrofitClient.addInterceptors(okHttpBuilder)
        // The client is built here, so anything added to okHttpBuilder after this line would not
        // reach Retrofit.
        retrofitBuilder.client(okHttpBuilder.build())

        // Retrofit takes its Moshi from the RetrofitClient, not from the Moshi single below. If
        // that is null, building Retrofit throws, and so does resolving MainApi.
        val moshi = retrofitClient.moshi ?: throw NullPointerException("moshi == null")
        // The RetrofitClient is handed to the converter factory as well as supplying its Moshi.
        retrofitBuilder.addConverterFactory(MoshiConverterFactory(moshi, false, false, false, retrofitClient))
        retrofitBuilder.build()
    }
    // This resolves an Android Context, which Koin has only when it is started with
    // androidContext.
    single<UploadClient> { UploadClient(get(), get<android.content.Context>()) }
    single<Moshi> {
        val builder = Moshi.Builder()
        // Moshi asks factories in the order added and uses the first that returns an adapter. So
        // this one is asked before the reflective Kotlin factory.
        builder.add(SubListClassJsonAdapter.FACTORY)
        builder.add(KotlinJsonAdapterFactory())
        // KotlinJsonAdapterFactory only builds adapters for Kotlin classes, so Date, a Java class,
        // falls through to this adapter.
        builder.add(Date::class.java, Rfc3339DateJsonAdapter())
        builder.add(CustomizeJsonAdapters())
        builder.build()
    }
}

val viewModelModule = module {
    // Application is resolved from Koin each time a new owner asks for this view model.
    viewModel { EmptyViewModel(get()) }
    viewModel { HomeViewModel(get(), get(), get()) }
    // Bundle arguments must be supplied through parametersOf when the ViewModel is injected.
    // Otherwise resolution fails.
    viewModel {
            (updateInfo: Bundle) ->
        ForceUpdateViewModel(updateInfo, get(), get())
    }
    // The Bundle comes from parametersOf at the injection site, and the other three arguments come
    // from the modules.
    viewModel {
            (bundle: Bundle) ->
        GameListViewModel(bundle, get(), get(), get())
    }
    viewModel {
            (bundle: Bundle) ->
        SearchViewModel(bundle, get(), get())
    }
    viewModel { VideoAdViewModel(get()) }
    // No argument comes from parameters, so a plain by viewModel() is enough to inject this one.
    viewModel { BlockListViewModel(get(), get(), get()) }
    viewModel {
            (gameInfo: Bundle) ->
        AppDetailViewModel(gameInfo, get(), get())
    }
    viewModel {
        // Named arguments bind by parameter name, so reordering the constructor's parameters does
        // not break this line.
        ApplicationViewModel(application = get(), mainApi = get())
    }
    viewModel {
        ActivityWebPageViewModel(application = get())
    }
    viewModel {
            (bundle: Bundle) ->
        SearchResultListViewModel(bundle, get(), get())
    }
    viewModel {
        SplashAdPlayerViewModel(get())
    }
    viewModel {
        VideoListViewModel(get(), get())
    }
    viewModel {
        LauncherViewModel(application = get(),
            adNet = get(),
            gameNet = get())
    }
    viewModel {
        NewsViewModel(get())
    }
    viewModel {
        JobViewModel(get())
    }
    // The caller passes its own fragment as a parameter, so each fragment gets a ViewModel bound
    // to it.
    viewModel {
            (fragment:BaseFragment<*>)->
        CommonHeaderViewModel(fragment,get())
    }
    viewModel {
        NewsUseTemplateViewModel(get())
    }
    viewModel {
        ChatViewModel(get())
    }
    viewModel {
        LoveListViewModel(get())
    }
    viewModel {
        FileListViewModel(get(),get(),get(),get())
    }
}
