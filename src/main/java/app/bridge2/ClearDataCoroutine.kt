package app.bridge2

import app.common.withDatabase
import com.chuckerteam.chucker.internal.support.ClearDatabaseService
import com.eldero.android.app.transaction.FileUtils

/**
 * A suspend extension which clears the chucker database.
 */
suspend fun ClearDatabaseService.clearData() {
    // Throws IllegalStateException before anything is deleted if the repository was never
    // initialized.
    val transactionRepository = checkNotNull(FileUtils.transactionRepository) {
        "You can't access the transaction repository if you don't initialize it!"
    }
    val transactionDao = transactionRepository.transactionDao

    // The three deletes run together inside one withDatabase block.
    transactionDao.database.withDatabase {
        transactionDao.deleteAllTransactions()
        transactionDao.deleteAllHttpHeaders()
        transactionDao.deleteAllTransactionTuples()
    }

    // Make sure we clean up pending messages
    synchronized(MessageSender.pendingMessages) {
        // Both pending collections are cleared while holding the lock on pendingMessages.
        MessageSender.pendingMessages.clear()
        MessageSender.pendingIds.clear()
    }

    // Cancel an existing notification
    MessageSender(applicationContext).notificationManager.cancel(1138)
}
