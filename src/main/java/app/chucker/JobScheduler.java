/*
 * Keeps four untyped fields that each constructor fills with different objects, so executor,
 * futures, lock and prefs mean different things depending on which constructor built the instance.
 * Only an instance from the Context constructor, normally obtained through getInstance, can use
 * the scheduling methods. Those methods put tasks on a single-thread executor, record each future
 * by task id in a map guarded by lock, and read last run times from preferences to shorten a
 * repeating task's first delay. Other constructors invert a finite-field squaring matrix, index
 * emoji metadata, index enum entries by name, or keep crash context for buildCrashReport.
 */
package app.chucker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import app.crash.report.CrashContext;
import app.crash.report.CrashManager;
import app.crash.report.CrashRecords;
import app.crash.report.DeviceConfig;
import app.crash.report.DeviceInfo;
import app.crash.report.ReportStrategy;
import bean.CrashReport;
import binding.BindingDependencies;
import collections.CollectionUtils;
import common.SharedUtils;
import descriptors.DeserializedClass;
import files.FileUtils;
import functions.IndexedFunction;
import galois.FieldPolynomial;
import galois.GaloisField;
import logging.Logger2;
import maps.MapUtils;
import names.NameTable;
import proto.EnumEntryProto;
import provider.Supplier;
import solver.goal.SolverVariable;
import storage.LazyValue;
import storage.LockedStorage;
import storage.Storage;
import util.table.FlatTableBase;
import util.table.MetadataTable;

import java.io.BufferedReader;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务调度器
 * <p>
 * 管理定时任务的调度，包括间隔执行和一次性延迟执行
 * 上次执行时间记录在名为"mipush_extra"的SharedPreferences中
 * 使用单线程ScheduledThreadPoolExecutor管理任务
 * </p>
 * <p>
 * 其余构造函数将四个字段用于其他用途（崩溃信息、有限域平方矩阵、表情元数据、枚举条目等）
 * </p>
 */
public final class JobScheduler {
    /** 单例实例，volatile保证双重检查锁的可见性 */
    public static volatile JobScheduler instance;

    /** 调度模式下为定时任务线程池（单线程） */
    public Object executor;
    /** 调度模式下为任务ID到Future的映射，用于取消任务 */
    public Object futures;
    /** 调度模式下为任务Map的同步锁 */
    public Object lock;
    /** 调度模式下为SharedPreferences，用于记录任务上次执行时间 */
    public Object prefs;

    /**
     * 构造函数
     * @param context Context对象
     */
    public JobScheduler(Context context) {
        // A single worker thread means all scheduled jobs run one after another and never overlap,
        // so a slow job delays every later one.
        executor = new ScheduledThreadPoolExecutor(1);
        futures = new HashMap<>();
        lock = new Object();
        // Mode 0 is Context.MODE_PRIVATE. Keys in this file have the form "last_job_time" plus the
        // task id, and scheduleRepeating reads them.
        prefs = context.getSharedPreferences("mipush_extra", 0);
    }

    /**
     * Only executor holds the supplier. The other three fields stay null, so the scheduling
     * methods cannot be used on this instance.
     */
    public JobScheduler(Supplier supplier) {
        futures = null;
        lock = null;
        prefs = null;
        this.executor = supplier;
    }

    /**
     * 构建有限域多项式环的平方矩阵，并通过高斯-约当消元求其逆矩阵
     * @param field 有限域
     * @param polynomial 模多项式
     */
    public JobScheduler(GaloisField field, FieldPolynomial polynomial) {
        this.executor = field;
        futures = polynomial;
        // The modulus degree is the index of the last coefficient when that coefficient is
        // nonzero, and it fixes the matrix size. For example, five coefficients give degree 4.
        int[] polynomialCoefficients = polynomial.coefficients;
        int degree = polynomialCoefficients.length - 1;
        if (polynomialCoefficients[degree] == 0) {
            degree = -1;
        }
        // Row i of lock will hold x^(2i) reduced modulo the polynomial. For degree 4, rows 0 and 1
        // are x^0 and x^2 as they stand, and rows 2 and 3 are x^4 and x^6 reduced.
        this.lock = new FieldPolynomial[degree];
        int row = 0;
        int half;
        // 前半部分行：x^(2*row) 的次数低于模多项式，无需取模
        while (true) {
            // half is degree/2. Below it, 2*row is at most degree-2, so the monomial is already
            // lower than the modulus. The second loop continues counting rows from half.
            half = degree >> 1;
            if (row >= half) {
                break;
            }
            int power = row << 1;
            int[] monomial = new int[power + 1];
            monomial[power] = 1;
            ((FieldPolynomial[]) this.lock)[row] = new FieldPolynomial((GaloisField) this.executor, monomial);
            row++;
        }
        // 后半部分行：x^(2*row) 对模多项式取余
        for (; half < degree; half++) {
            int power = half << 1;
            int[] monomial = new int[power + 1];
            monomial[power] = 1;
            GaloisField ringField = (GaloisField) this.executor;
            FieldPolynomial square = new FieldPolynomial(ringField, monomial);
            FieldPolynomial[] squaringRows = (FieldPolynomial[]) this.lock;
            FieldPolynomial modulus = (FieldPolynomial) futures;
            int[] dividend = square.coefficients;
            int[] divisor = modulus.coefficients;
            // A divisor whose coefficients are all zero has degree -1 and cannot divide anything,
            // so it is rejected before the long division starts.
            int divisorDegree = FieldPolynomial.degree(divisor);
            if (divisorDegree == -1) {
                throw new ArithmeticException("Division by zero");
            }
            int length = dividend.length;
            int[] remainder = new int[length];
            int leadIndex = FieldPolynomial.degree(divisor);
            // The inverse of the divisor's leading coefficient is computed once. Each step
            // multiplies it by the remainder's leading coefficient to get the scale that matches
            // the two leading terms.
            int leadInverse = ringField.inverse(leadIndex == -1 ? 0 : divisor[leadIndex]);
            System.arraycopy(dividend, 0, remainder, 0, length);
            int factor;
            int[] shifted;
            // Long division: on each pass, factor times the divisor moved up by the degree gap is
            // combined with the remainder through add, and the loop stops once the remainder's
            // degree is below the divisor's.
            for (; divisorDegree <= FieldPolynomial.degree(remainder);
                    remainder = square.add(square.multiplyByElement(factor, shifted), remainder)) {
                int remainderDegree = FieldPolynomial.degree(remainder);
                factor = ringField.multiply(remainderDegree == -1 ? 0 : remainder[remainderDegree], leadInverse);
                int shift = FieldPolynomial.degree(remainder) - divisorDegree;
                int shiftedDegree = FieldPolynomial.degree(divisor);
                if (shiftedDegree == -1) {
                    shifted = new int[1];
                } else {
                    // The divisor is copied into a new array starting at index shift, which
                    // multiplies it by x^shift. A divisor of degree 2 with shift 3 becomes an
                    // array of length 6 with coefficients at indices 3 to 5.
                    shifted = new int[shiftedDegree + shift + 1];
                    shiftedDegree++;
                    System.arraycopy(divisor, 0, shifted, shift, shiftedDegree);
                }
            }
            squaringRows[half] = new FieldPolynomial(ringField, remainder);
        }
        int[] modulusCoefficients = ((FieldPolynomial) futures).coefficients;
        int size = modulusCoefficients.length - 1;
        if (modulusCoefficients[size] == 0) {
            size = -1;
        }
        // Gauss-Jordan elimination runs on this separate array, so row swaps here leave the order
        // of the rows in lock unchanged.
        FieldPolynomial[] matrix = new FieldPolynomial[size];
        int last = size - 1;
        for (int index = last; index >= 0; index--) {
            matrix[index] = new FieldPolynomial(((FieldPolynomial[]) this.lock)[index]);
        }
        // 逆矩阵从单位矩阵开始
        this.prefs = new FieldPolynomial[size];
        for (; last >= 0; last--) {
            ((FieldPolynomial[]) this.prefs)[last] = new FieldPolynomial((GaloisField) this.executor, last);
        }
        // Each column gets a nonzero pivot and is scaled to 1, then cleared from every other row.
        // The same row operations are applied to prefs, so after the last column prefs holds the
        // result for the squaring rows.
        for (int column = 0; column < size; column++) {
            if (matrix[column].getCoefficient(column) == 0) {
                // 主元为零时，与下方主元非零的行交换
                int found = 0;
                // The search looks only at rows below the current column, because rows above
                // already hold their own pivots.
                for (int other = column + 1; other < size; other++) {
                    if (matrix[other].getCoefficient(column) != 0) {
                        FieldPolynomial swapRow = matrix[column];
                        matrix[column] = matrix[other];
                        matrix[other] = swapRow;
                        FieldPolynomial[] inverseRows = (FieldPolynomial[]) this.prefs;
                        FieldPolynomial swapInverseRow = inverseRows[column];
                        inverseRows[column] = inverseRows[other];
                        inverseRows[other] = swapInverseRow;
                        // Setting other to size ends the search after the first usable row, so
                        // only one swap is made per column.
                        other = size;
                        found = 1;
                    }
                }
                // No row below has a nonzero entry in this column, so no pivot exists and
                // elimination cannot continue.
                if (found == 0) {
                    throw new ArithmeticException("Squaring matrix is not invertible.");
                }
            }
            // A pivot from a row swap is read here after the swap, so it is always nonzero when
            // this line runs.
            int pivot = matrix[column].getCoefficient(column);
            int pivotInverse = ((GaloisField) this.executor).inverse(pivot);
            FieldPolynomial pivotRow = matrix[column];
            if (!pivotRow.field.isElement(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            // The coefficients are replaced in place and updateDegree is called after, so the
            // row's recorded degree matches its new coefficients.
            pivotRow.coefficients = pivotRow.multiplyByElement(pivotInverse, pivotRow.coefficients);
            pivotRow.updateDegree();
            FieldPolynomial pivotInverseRow = ((FieldPolynomial[]) this.prefs)[column];
            if (!pivotInverseRow.field.isElement(pivotInverse)) {
                throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
            }
            pivotInverseRow.coefficients = pivotInverseRow.multiplyByElement(pivotInverse, pivotInverseRow.coefficients);
            pivotInverseRow.updateDegree();
            // Every row except the pivot row loses its entry in this column. A row whose entry is
            // already zero is skipped.
            for (int other = 0; other < size; other++) {
                if (other != column) {
                    int coefficient = matrix[other].getCoefficient(column);
                    if (coefficient != 0) {
                        FieldPolynomial sourceRow = matrix[column];
                        GaloisField sourceField = sourceRow.field;
                        if (!sourceField.isElement(coefficient)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaled = sourceRow.multiplyByElement(coefficient, sourceRow.coefficients);
                        FieldPolynomial scaledRow = new FieldPolynomial(sourceField, scaled);
                        FieldPolynomial sourceInverseRow = ((FieldPolynomial[]) this.prefs)[column];
                        GaloisField inverseField = sourceInverseRow.field;
                        if (!inverseField.isElement(coefficient)) {
                            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                        }
                        int[] scaledInverse = sourceInverseRow.multiplyByElement(coefficient, sourceInverseRow.coefficients);
                        FieldPolynomial scaledInverseRow = new FieldPolynomial(inverseField, scaledInverse);
                        FieldPolynomial targetRow = matrix[other];
                        targetRow.coefficients = targetRow.add(targetRow.coefficients, scaledRow.coefficients);
                        targetRow.updateDegree();
                        FieldPolynomial targetInverseRow = ((FieldPolynomial[]) this.prefs)[other];
                        targetInverseRow.coefficients = targetInverseRow.add(targetInverseRow.coefficients, scaledInverseRow.coefficients);
                        targetInverseRow.updateDegree();
                    }
                }
            }
        }
    }

    /**
     * Any mode other than 3 creates three InstancePool objects and a 32-slot SolverVariable array.
     * Mode 3 returns with all four fields still null.
     */
    public JobScheduler(int mode) {
        if (mode != 3) {
            executor = new InstancePool(256, 2);
            futures = new InstancePool(256, 2);
            lock = new InstancePool(256, 2);
            prefs = new SolverVariable[32];
            return;
        }
    }

    /**
     * buildCrashReport reads lock as the CrashContext and executor as the Context, so those two
     * arguments must be non-null before that method is called.
     */
    public JobScheduler(Context context, CrashContext crashContext, DeviceConfig deviceConfig, ReportStrategy strategy) {
        this.executor = context;
        futures = strategy;
        this.lock = crashContext;
        this.prefs = deviceConfig;
    }

    /**
     * 读取表情元数据，建立码点数组和查找树
     * @param typeface 字体
     * @param metadataTable 元数据表
     */
    public JobScheduler(Typeface typeface, MetadataTable metadataTable) {
        // executor must hold the metadata table before table.offset is called below. lock is the
        // lookup structure that each metadata entry is added to.
        this.prefs = typeface;
        this.executor = metadataTable;
        lock = new androidx.emoji2.text.w_2(1024);
        FlatTableBase table = (MetadataTable) this.executor;
        // offset returns 0 when field 6 is missing from the table, and then the list counts as
        // empty. Otherwise the stored relative offset gives the vector start, and the first int
        // there is the element count.
        int listOffset = table.offset(6);
        int count;
        if (listOffset != 0) {
            int vectorPosition = listOffset + table.position;
            int vectorStart = table.buffer.getInt(vectorPosition) + vectorPosition;
            count = table.buffer.getInt(vectorStart);
        } else {
            count = 0;
        }
        // Each entry gets two chars because Character.toChars writes one char for a basic-plane
        // code point and two for a supplementary one. A one-char code point leaves its second slot
        // as the array default of zero.
        futures = new char[count * 2];
        FlatTableBase countTable = (MetadataTable) this.executor;
        int countOffset = countTable.offset(6);
        int total;
        // The same vector length is read a second time, so total always equals count and the loop
        // stays within the two-per-entry array.
        if (countOffset != 0) {
            int vectorPosition = countOffset + countTable.position;
            int vectorStart = countTable.buffer.getInt(vectorPosition) + vectorPosition;
            total = countTable.buffer.getInt(vectorStart);
        } else {
            total = 0;
        }
        for (int index = 0; index < total; index++) {
            androidx.emoji2.text.r_2 metadata = new androidx.emoji2.text.r_2(this, index);
            FlatTableBase item = metadata.c();
            int idOffset = item.offset(4);
            // The id at field offset 4, or 0 when that field is missing, is written at index*2.
            // Entry 3 therefore fills chars 6 and 7.
            Character.toChars(idOffset != 0 ? item.buffer.getInt(idOffset + item.position) : 0, (char[]) futures, index * 2);
            // Entries with metadata.b() of zero or less are rejected with this message before they
            // are added to lock with the bounds 0 and b()-1.
            com.facebook.imagepipeline.nativecode.b_2.y(metadata.b() > 0, "invalid metadata codepoint length");
            ((androidx.emoji2.text.w_2) lock).a(metadata, 0, metadata.b() - 1);
        }
    }

    /**
     * The four methods are kept in argument order, from executor to prefs.
     */
    public JobScheduler(Method first, Method second, Method third, Method fourth) {
        this.executor = first;
        futures = second;
        this.lock = third;
        this.prefs = fourth;
    }

    /**
     * 按名称索引枚举条目，并创建按需生成条目的函数和全部名称的懒加载值
     * @param descriptor 类描述
     */
    public JobScheduler(DeserializedClass descriptor) {
        this.prefs = descriptor;
        List enumEntries = descriptor.classProto.enumEntryList;
        // The enum entry list is checked for null before it is iterated.
        SharedUtils.checkNotNullValue(enumEntries, "classProto.enumEntryList");
        Iterable iterable = (Iterable) enumEntries;
        DeserializedClass owner = (DeserializedClass) this.prefs;
        // The capacity comes from the list size, or from 10 when the size cannot be found, and is
        // raised to at least 16.
        int capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(iterable, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        // A LinkedHashMap keeps entries in proto order. If two entries resolve to the same name,
        // the later entry replaces the earlier value but keeps the first position.
        Map map = new LinkedHashMap<>(initialCapacity);
        for (Object entry : iterable) {
            EnumEntryProto entryProto = (EnumEntryProto) entry;
            map.put(SharedUtils.resolveName((NameTable) owner.context.nameTable, entryProto.nameIndex), entry);
        }
        futures = map;
        // Both the memoized entry function and the lazy value use the descriptor's storage, which
        // must be a LockedStorage or the casts fail.
        Storage storage = ((DeserializedClass) this.prefs).context.getStorage();
        androidx.lifecycle.c1_2 entryFactory = new androidx.lifecycle.c1_2(this, 20, (DeserializedClass) this.prefs);
        executor = ((LockedStorage) storage).createMemoizedFunction(entryFactory);
        Storage namesStorage = ((DeserializedClass) this.prefs).context.getStorage();
        IndexedFunction namesFunction = new IndexedFunction(3, this);
        LockedStorage lockedStorage = (LockedStorage) namesStorage;
        this.lock = new LazyValue(lockedStorage, namesFunction);
    }

    /**
     * 获取单例实例
     * @param context Context对象
     * @return JobScheduler实例
     */
    public static JobScheduler getInstance(Context context) {
        // Double-checked locking: the unsynchronized read skips the lock once the instance exists,
        // and the second check inside the lock stops two threads from both building one. The
        // Context from the first call is kept, and later Contexts are ignored.
        if (instance == null) {
            synchronized (JobScheduler.class) {
                if (instance == null) {
                    instance = new JobScheduler(context);
                }
            }
        }

        return instance;
    }

    /**
     * 根据任务ID查找Future
     * @param task 任务对象
     * @return ScheduledFuture，任务不存在则返回null
     */
    public final ScheduledFuture getFuture(BaseTask task) {
        // The map is read under the same lock that scheduleRepeating, scheduleOnce and cancel use
        // when they change it. A task whose id is not in the map returns null.
        synchronized (lock) {
            return (ScheduledFuture) ((Map) futures).get(task.getId());
        }
    }

    /**
     * 调度定时任务
     * <p>
     * 智能延迟机制：
     * 1. 检查SharedPreferences中记录的上次执行时间
     * 2. 如果距离上次执行小于(duration - delay)
     * 3. 调整延迟时间为剩余时间，保证执行时间间隔准确
     * 4. 否则使用默认延迟
     * 使用固定频率调度（scheduleAtFixedRate），保持时间间隔稳定
     * </p>
     * @param task 任务对象
     * @param duration 执行间隔（秒）
     * @param delay 默认延迟（秒）
     * @return 任务已存在时返回false，否则返回true
     */
    public final boolean scheduleRepeating(final BaseTask task, final int duration, final int delay) {
        // A task id that already has a future is refused, so each id keeps at most one schedule
        // until cancel removes it.
        if (getFuture(task) != null) {
            return false;
        }

        // 创建SharedPreferences记录键
        final String prefsName = BindingDependencies.concat("last_job_time", task.getId());
        // 创建定时任务
        Runnable job = new PeriodicJob(this, task, prefsName);
        // 读取上次执行时间
        long lastTime = ((SharedPreferences) prefs).getLong(prefsName, 0);
        // 计算时间差（秒）
        long timeElapse = Math.abs(System.currentTimeMillis() - lastTime) / 1000;
        // 计算初始延迟：如果距离上次执行不足间隔，使用剩余时间
        int initialDelay = timeElapse < (duration - delay) ? (int) (duration - timeElapse) : delay;

        // If scheduling throws, the exception is only logged and nothing is put in the map, so a
        // later call for the same id is not refused.
        try {
            // 使用固定频率调度，保持时间间隔稳定
            ScheduledFuture future = ((ScheduledThreadPoolExecutor) executor).scheduleAtFixedRate(
                    job,
                    initialDelay,
                    duration,
                    TimeUnit.SECONDS
            );

            // The future is recorded only after scheduling succeeds, so cancel and getFuture see
            // tasks that are really queued.
            synchronized (lock) {
                ((Map) futures).put(task.getId(), future);
            }
        } catch (Exception e) {
            Logger2.e(e);
        }

        return true;
    }

    /**
     * 调度一次性延迟任务
     * <p>
     * 在指定延迟后执行一次任务，不会重复执行
     * </p>
     * @param task 任务对象
     * @param delay 延迟时间（秒）
     * @return 任务已存在时返回false，否则返回true
     */
    public final boolean scheduleOnce(final BaseTask task, final int delay) {
        if (getFuture(task) != null) {
            return false;
        }

        // The job gets this scheduler, so it can reach the map.
        Runnable job = new OneShotJob(this, task);
        ScheduledFuture future = ((ScheduledThreadPoolExecutor) executor).schedule(job, delay, TimeUnit.SECONDS);
        synchronized (lock) {
            ((Map) futures).put(task.getId(), future);
        }

        return true;
    }

    /**
     * 调度延迟执行（不与任务绑定）
     * <p>
     * 直接执行传入的Runnable，不关联到具体任务
     * </p>
     * @param runnable 要执行的Runnable对象
     * @param delay 延迟时间（秒）
     */
    public final void scheduleDelayed(Runnable runnable, int delay) {
        ((ScheduledThreadPoolExecutor) executor).schedule(runnable, delay, TimeUnit.SECONDS);

    }

    /**
     * 取消指定ID的任务
     * <p>
     * 取消Future并从Map中移除，不中断正在执行的任务
     * </p>
     * @param id 任务ID
     */
    public final void cancel(String id) {
        // The lookup and removal happen together under the lock, so two cancels for the same id
        // cannot both get the future. An id that is not in the map is ignored.
        Future future;
        synchronized (lock) {
            future = (ScheduledFuture) ((Map) futures).get(id);
            if (future == null) {
                return;
            }
            ((Map) futures).remove(id);
        }

        // Passing false lets a run that is already going finish and stops only future runs.
        future.cancel(false);
    }

    public final CrashReport buildCrashReport(String crashType, String crashMessage, long crashTime, String crashThreadName, String crashStack, String stackTrace, String versionNane, String buildId, String recordKey, String crashJavaTrace, String crashNativeTrace, String crashWebViewTrace, byte[] historyLogcat, HashMap customInfo) {
        // The ANR flag is read once, and that one value decides both the logged warning and the
        // note stored in the report.
        boolean isAnr = CrashManager.getInstance().crashCoordinator.anrFlag.get();
        if (isAnr) {
            SharedUtils.logMessage(3, "This Crash Caused By ANR , PLS To Fix ANR , This Trace May Be Not Useful!");
        }
        CrashReport crashReport = new CrashReport();
        crashReport.type = 1;
        crashReport.appVersion = ((CrashContext) this.lock).getAppVersion();
        CrashContext crashContext = (CrashContext) this.lock;
        crashReport.channel = crashContext.channel;
        crashReport.userId = crashContext.getUserId();
        ((CrashContext) this.lock).getDeviceId();
        crashReport.exceptionAddress = "unknown";
        crashReport.threadName = crashThreadName;
        String anrNote = " This Crash Caused By ANR , PLS To Fix ANR , This Trace May Be Not Useful![Bugly]";
        if (!isAnr) {
            anrNote = "";
        }
        crashReport.anrNote = anrNote;
        crashReport.crashStack = crashStack;
        // A null stack trace becomes an empty string before it is stored and hashed, so stackHash
        // is always computed. getBytes uses the platform's default charset.
        if (stackTrace == null) {
            stackTrace = "";
        }
        crashReport.stackTrace = stackTrace;
        crashReport.crashTime = crashTime;
        crashReport.stackHash = FileUtils.hashBytes(stackTrace.getBytes());
        crashReport.crashType = crashType;
        crashReport.crashMessage = crashMessage;
        crashReport.appState = ((CrashContext) this.lock).getAppState();
        synchronized (this.lock) {
        }
        crashReport.deviceName = null;
        ((CrashContext) this.lock).getProcessName();
        crashReport.processName = null;
        crashReport.recordKey = recordKey;
        // The native record directory is used only when NativeCrashHandler.g() is non-null.
        // Without it, or without a recordKey, no native record info is read.
        String recordDir = NativeCrashHandler.g() != null ? NativeCrashHandler.f() : null;
        ArrayList records = CrashRecords.records;
        String validRegisterRecord;
        if (recordDir != null && recordKey != null) {
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReaderOpenLogFile = FileUtils.openReader(recordDir, "reg_record.txt");
            String registerInfo = null;
            if (bufferedReaderOpenLogFile != null) {
                // 寄存器记录：首行须以记录键开头，之后每行一个值，每4个值排成一行
                int lineLimit = 18;
                try {
                    StringBuilder registerBuilder = new StringBuilder();
                    String line = bufferedReaderOpenLogFile.readLine();
                    // A file whose first line does not start with recordKey belongs to another
                    // crash, so registerInfo stays null and the section is left out.
                    if (line != null && line.startsWith(recordKey)) {
                        int lineIndex = 0;
                        int previousLength = 0;
                        while (true) {
                            String valueLine = bufferedReaderOpenLogFile.readLine();
                            if (valueLine == null) {
                                break;
                            }
                            if (lineIndex % 4 == 0) {
                                if (lineIndex > 0) {
                                    registerBuilder.append("\n");
                                }
                                registerBuilder.append("  ");
                            } else {
                                if (valueLine.length() > 16) {
                                    lineLimit = 28;
                                }
                                registerBuilder.append("                ".substring(0, lineLimit - previousLength));
                            }
                            lineIndex++;
                            previousLength = valueLine.length();
                            registerBuilder.append(valueLine);
                        }
                        // registerInfo is assigned only after the loop finishes, so a read error
                        // midway drops all partial output. A matching header with no values still
                        // gives a one-newline string, which counts as non-empty.
                        registerBuilder.append("\n");
                        registerInfo = registerBuilder.toString();
                    }
                } catch (Throwable th) {
                    SharedUtils.logThrowable(2, th);
                } finally {
                    // The reader is closed on every path, and a close failure is only logged, so
                    // the report continues.
                    try {
                        bufferedReaderOpenLogFile.close();
                    } catch (Exception e) {
                        SharedUtils.logThrowable(2, e);
                    }
                }
            }
            if (registerInfo != null && !registerInfo.isEmpty()) {
                sb.append("Register infos:\n");
                sb.append(registerInfo);
            }
            BufferedReader bufferedReaderOpenLogFile2 = FileUtils.openReader(recordDir, "map_record.txt");
            String soInfo = null;
            if (bufferedReaderOpenLogFile2 != null) {
                // 系统SO记录：首行须以记录键开头，之后每行缩进输出
                try {
                    StringBuilder soBuilder = new StringBuilder();
                    String line = bufferedReaderOpenLogFile2.readLine();
                    // This uses the same header check as the register file: records are used only
                    // when the first line starts with this crash's key.
                    if (line != null && line.startsWith(recordKey)) {
                        while (true) {
                            String mapLine = bufferedReaderOpenLogFile2.readLine();
                            if (mapLine == null) {
                                break;
                            }
                            soBuilder.append("  ");
                            soBuilder.append(mapLine);
                            soBuilder.append("\n");
                        }
                        soInfo = soBuilder.toString();
                    }
                } catch (Throwable th) {
                    SharedUtils.logThrowable(2, th);
                } finally {
                    try {
                        bufferedReaderOpenLogFile2.close();
                    } catch (Exception e) {
                        SharedUtils.logThrowable(2, e);
                    }
                }
            }
            if (soInfo != null && !soInfo.isEmpty()) {
                // A blank line separates the two sections only when register info was already
                // added.
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append("System SO infos:\n");
                sb.append(soInfo);
            }
            validRegisterRecord = sb.toString();
        } else {
            validRegisterRecord = null;
        }
        // nativeRecordInfo is set only when FileUtils.isEmpty returns false for the combined text.
        // Otherwise the field keeps its default.
        if (!FileUtils.isEmpty(validRegisterRecord)) {
            crashReport.nativeRecordInfo = validRegisterRecord;
        }
        // Starting from recordDir makes the path null when there is no directory. Otherwise it is
        // the backup file's absolute path when the file exists, or null when it does not.
        String backupRecordPath = recordDir;
        if (recordDir != null) {
            File file = new File(recordDir, "backup_record.txt");
            backupRecordPath = file.exists() ? file.getAbsolutePath() : null;
        }
        crashReport.backupRecordPath = backupRecordPath;
        // The boolean picks the Java (false) or native (true) handling of the given trace
        // argument.
        crashReport.javaLog = CrashRecords.readLog(false, crashJavaTrace);
        crashReport.nativeLog = CrashRecords.readLog(true, crashNativeTrace);
        crashReport.buildId = buildId;
        crashReport.versionName = versionNane;
        crashReport.webViewTrace = crashWebViewTrace;
        crashReport.totalRam = ((CrashContext) this.lock).getTotalRam();
        crashReport.totalRom = ((CrashContext) this.lock).getTotalRom();
        crashReport.totalSdCard = ((CrashContext) this.lock).getTotalSdCard();
        crashReport.freeRam = DeviceInfo.getFreeRam((Context) this.executor);
        crashReport.freeRom = DeviceInfo.getFreeRom();
        crashReport.freeSdCard = DeviceInfo.getFreeSdCard();
        // Used space, launch duration, fd count and thread count are set to -1 here instead of
        // being measured.
        crashReport.usedRam = -1L;
        crashReport.usedRom = -1L;
        crashReport.usedSdCard = -1L;
        // A missing Java log is replaced with a fixed message, so javaLog is never null in the
        // returned report.
        if (crashReport.javaLog == null) {
            crashReport.javaLog = "This crash occurred at last process! Log is miss, when get an terrible ABRT Native Exception etc.";
        }
        crashReport.launchDuration = -1L;
        crashReport.fdCount = -1;
        crashReport.threadCount = -1;
        crashReport.customInfo = customInfo;
        crashReport.sdkExtra = ((CrashContext) this.lock).getSdkExtra();
        crashReport.extraData = null;
        // This overrides the crashType assigned earlier only when the caller passed null.
        if (crashType == null) {
            crashReport.crashType = "unknown(record)";
        }
        // The logcat bytes are assigned only when given, so the report's default logcat value
        // stays when historyLogcat is null.
        if (historyLogcat != null) {
            crashReport.logcat = historyLogcat;
        }
        return crashReport;
    }

}
