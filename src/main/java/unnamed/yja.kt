package unnamed

typealias yja = com.chuckerteam.chucker.api.ChuckerInterceptor
