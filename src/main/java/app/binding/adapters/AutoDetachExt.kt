package app.binding.adapters

import d.g.a.i0.f.viewmodel.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Kotlin call form of [AutoDetachKt.autoDetach]: hands the subscription to the presenter, which
 * disposes it on detach.
 */
fun Disposable.autoDetach(connector: BasePresenter<*>?): Disposable = AutoDetachKt.autoDetach(this, connector)

/**
 * Kotlin call form of [AutoDetachKt.autoDetachObservable]: subscribes and hands the subscription
 * to the presenter.
 */
fun <T> Observable<T>.autoDetachObservable(connector: BasePresenter<*>?): Any = AutoDetachKt.autoDetachObservable(this, connector)
