package com.eldero.android.platform.network

import androidx.lifecycle.ViewModel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.lifecycle.ViewModelStore
import com.eldero.android.platform.network.utils.netLifeScope
import com.eldero.android.platform.network.utils.scope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GScopeTest {
    @Test
    fun failureGoesToCatchAndNetLifeScopeEndsWithItsViewModel() {
        val executor = Executors.newSingleThreadExecutor()
        val gate = CountDownLatch(1).also { gate -> executor.execute { gate.await() } }
        val dispatcher = executor.asCoroutineDispatcher()
        val caught = CompletableDeferred<Throwable>()
        scope(dispatcher) { error("boom") }.catch { caught.complete(it) }
        gate.countDown()
        assertEquals("boom", runBlocking { withTimeout(5000) { caught.await() } }.message)

        val viewModel = object : ViewModel() {}
        val store = ViewModelStore().apply { put("vm", viewModel) }
        val life = netLifeScope(viewModel, dispatcher).launch { awaitCancellation() }
        store.clear()
        assertTrue(life.coroutineContext[Job]!!.isCancelled)
        executor.shutdown()
    }
}
