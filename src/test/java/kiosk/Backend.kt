package kiosk

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiService
import unnamed.BackendResponseAdapterFactory

/** The magazine backend API at [baseUrl], built as the app builds it. */
fun backendApi(baseUrl: String = "http://localhost/"): ApiService = Retrofit.Builder()
    .baseUrl(baseUrl)
    .addCallAdapterFactory(BackendResponseAdapterFactory())
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(ApiService::class.java)
