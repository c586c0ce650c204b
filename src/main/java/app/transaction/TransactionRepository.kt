/*
 * Reads and writes captured HTTP transactions through a store fetched from the database on each
 * call. The two query methods prepare SQL with bound arguments and register it with the database
 * tracker under the transactions table, returning live data. observeTransaction puts a mediator in
 * front, fed by an observer given CONTENT_EQUAL, the executor and a shared last value.
 * saveTransaction runs a callable for the transaction in a coroutine and writes the returned id
 * back into it.
 */
package app.transaction

import androidx.lifecycle.MediatorLiveData
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import executors.ExecutorProvider
import kotlin.jvm.internal.Ref
import livedata.DistinctObserver
import livedata.ObserverBridge
import livedata.Sentinel
import persistence.QueryCallable
import persistence.TransactionCallable
import persistence.TransactionStore
import runtime.DatabaseCoroutines
import storage.SqlDatabase
import storage.SqlQuery
import storage.TrackingLiveData

class TransactionRepository(val database: ChuckerDatabase) {
    fun queryByCodeAndPath(code: String, path: String): TrackingLiveData<*> {
        // LIKE patterns: code "2" becomes "2%" and matches 200 or 204, and path "user" becomes
        // "%user%". An empty path becomes "%", which matches every row. The same path pattern is
        // bound to both path and graphQlOperationName, and rows come newest first.
        val query =
            if (path.isNotEmpty()) "%$path%"
            else "%"
        val dao = getTransactionDao()
        val codePattern = "$code%"
        val deprecate =
            SqlQuery.acquire(
                3,
                "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error, graphQLDetected, graphQlOperationName FROM transactions WHERE responseCode LIKE ? AND (path LIKE ? OR graphQlOperationName LIKE ?) ORDER BY requestDate DESC",
            )
        if (codePattern == null) deprecate.bindNull(1) else deprecate.bindString(1, codePattern)
        if (query == null) deprecate.bindNull(2) else deprecate.bindString(2, query)
        if (query == null) deprecate.bindNull(3) else deprecate.bindString(3, query)
        val factory = (dao.database as SqlDatabase).tracker.createLiveData(
            arrayOf("transactions"),
            QueryCallable(dao, deprecate, 0),
        )
        return factory
    }

    fun observeTransaction(transactionId: Long): MediatorLiveData<HttpTransaction?> {
        val dao = getTransactionDao()
        val roomStatement = SqlQuery.acquire(1, "SELECT * FROM transactions WHERE id = ?")
        roomStatement.bindLong(1, transactionId)
        val factory = (dao.database as SqlDatabase).tracker.createLiveData(
            arrayOf("transactions"),
            QueryCallable(dao, roomStatement, 1),
        )
        val areEqual = TransactionLambda.CONTENT_EQUAL
        val executor = ExecutorProvider.executor
        val mediatorLiveData = MediatorLiveData<HttpTransaction?>()
        // 保存上一次的值，初始为占位对象
        val lastValue = Ref.ObjectRef<Any?>()
        lastValue.element = Sentinel.VALUE
        val observer = DistinctObserver(executor, lastValue, areEqual, mediatorLiveData, 0)

        // Callers receive the mediator, which takes values from the query live data through the
        // bridge and the observer, not the raw query live data.
        mediatorLiveData.addSource(factory, ObserverBridge(0, observer))
        return mediatorLiveData
    }

    suspend fun saveTransaction(transaction: HttpTransaction) {
        val dao = getTransactionDao()
        // A null id from the callable is stored as 0.
        val itemId = DatabaseCoroutines.execute(dao.database as SqlDatabase, TransactionCallable(dao, 0, transaction)) as Long?
        transaction.id = itemId ?: 0L
    }

    /**
     * Every method here takes its store through this call.
     */
    fun getTransactionDao(): TransactionStore = database.n()
}
