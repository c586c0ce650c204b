/*
 * Upload callback that records the outcome for a batch of crash reports. It writes one
 * UploadRecord to RecordStore for each report whose type has a name. It then raises each report's
 * upload count, stores the success flag on the report and persists it through
 * ReportStrategy.updateRecord.
 */
package app.crash.report;

import android.text.TextUtils;

import crashdata.CrashReport;
import logging.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class UploadResultHandler implements UploadListener {

    public final long startTime;
    public final List records;
    public final boolean realtime;

    @Override // app.crash.report.UploadListener
    public final void onUploadFinished(boolean success, String str) {
        // Elapsed time is measured from the start time given to the constructor: a start at 1000
        // ms and a finish at 1250 ms give 250, shared by every record. The realtime flag selects
        // "realtime" over "cache".
        long system = System.currentTimeMillis() - this.startTime;
        String upType = this.realtime ? "realtime" : "cache";
        List testRecords = this.records;
        int size;
        if (testRecords != null && !testRecords.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            for (CrashReport record : (List<CrashReport>) testRecords) {
                String deviceType = (String) ReportStrategy.typeNames.get(Integer.valueOf(record.type));
                // Reports whose type has no name in ReportStrategy.typeNames are left out of the
                // statistics but still have their counters updated below.
                if (!TextUtils.isEmpty(deviceType)) {
                    arrayList.add(new UploadRecord(record.uuid, deviceType, record.crashTime, success, system, upType, str));
                }
            }
            RecordStore.instance.insertRecords(arrayList);
        }
        if (testRecords != null && (size = testRecords.size()) > 0) {
            Intrinsics.log(1, "up finish update state %b", Boolean.valueOf(success));
            for (CrashReport record2 : (List<CrashReport>) testRecords) {
                Intrinsics.log(1, "pre uid:%s uc:%d re:%b me:%b", record2.uuid, Integer.valueOf(record2.uploadCount), Boolean.valueOf(record2.uploaded), Boolean.valueOf(record2.merged));
                record2.uploadCount++;
                record2.uploaded = success;
                Intrinsics.log(1, "set uid:%s uc:%d re:%b me:%b", record2.uuid, Integer.valueOf(record2.uploadCount), Boolean.valueOf(record2.uploaded), Boolean.valueOf(record2.merged));
            }
            for (CrashReport record3 : (List<CrashReport>) testRecords) {
                // CrashManager.initInstance must have run, since the instance is dereferenced
                // here.
                CrashManager crashManager = CrashManager.getInstance();
                crashManager.strategy.getClass();
                ReportStrategy.updateRecord(record3);
            }
            Intrinsics.log(1, "update state size %d", Integer.valueOf(size));
        }
        if (!success) {
            Intrinsics.log(5, "[crash] upload fail.");
        }
    }

    public UploadResultHandler(long d, ArrayList arrayList, boolean z) {
        this.startTime = d;
        this.records = arrayList;
        this.realtime = z;
    }
}
