/*
 * Serves several roles, chosen by which constructor runs, through four untyped shared fields: a
 * messenger IPC client singleton, a state history with a cursor, an HMAC tag computer, and plain
 * holders for other values. The history methods need the copier/comparator constructor, which puts
 * an ArrayList in store; send needs the Context constructor; transform needs the algorithm/key
 * constructor. The field casts in each method only hold when the matching constructor ran.
 */
package unnamed;

import android.content.Context;
import android.os.HandlerThread;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class p4c implements CipherTransform {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    public static p4c instance;
    public final Object macHolder;
    public Object algorithm;
    public Object store;
    /**
     * Depending on the role, this holds the history cursor, the HMAC maximum tag length, or a
     * count that release decrements.
     */
    public int index;

    public p4c(Context applicationContext, ScheduledExecutorService scheduledExecutorService) {
        this.store = new IpcConnection(this);
        this.index = 1;
        this.algorithm = scheduledExecutorService;
        this.macHolder = applicationContext.getApplicationContext();
    }

    /**
     * Builds the client lazily with a one-thread scheduled pool; later calls ignore their context
     * and return the same client.
     */
    public static synchronized p4c getInstance(Context context) {
        p4c client;
        synchronized(p4c.class) {
            if (instance == null) {
                p4c.instance = new p4c(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new LabeledThreadFactory("MessengerIpcClient"))));
            }
            client = p4c.instance;
        }
        return client;
    }

    public boolean canMoveForward() {
        // With 3 entries, index 1 gives true and index 2 gives false.
        return this.index >= 0 && this.index < (((ArrayList)this.store).size() - 1);
    }

    public boolean canMoveBack() {
        return this.index > 0;
    }

    // 将给定状态添加到历史记录中
    public void addToHistory(Object state) {
        ArrayList history = (ArrayList) this.store;
        if (state == null) return;
        // When the history is empty, reset starts it with this state.
        if (history.isEmpty()) {
            this.reset(state);
            return;
        }
        // Nothing is added when no entry is current or when the comparator reports that the
        // current entry matches the new state.
        if (this.index == -1 || ((Boolean)((BinaryFunction)this.algorithm).invoke(history.get(this.index), state)).booleanValue()) return;
        // Adding after stepping back drops the forward entries: 4 entries at index 1 keeps 2
        // before the new one.
        if (this.index < history.size() - 1) {
            history.subList(this.index + 1, history.size()).clear();
        }
        // Stores the copier's result and moves the cursor onto it.
        history.add(((SuspendFunction1)this.macHolder).invoke(state));
        this.index = history.size() - 1;
    }

    // 向前移动一个状态
    public Object goForward() {
        if (!this.canMoveForward()) {
            return null;
        }
        ++this.index;
        // The entry is passed through the copier before it is returned.
        return ((SuspendFunction1)this.macHolder).invoke(((ArrayList)this.store).get(this.index));
    }

    // 释放资源
    public void release() {
        Object object = this.macHolder;
        // Under macHolder's lock, index acts as a count; reaching zero quits the thread and clears
        // store and algorithm.
        synchronized (object) {
            InternalUtils.checkStateFlag(this.index > 0);
            this.index--;
            if (this.index == 0) {
                HandlerThread handlerThread = (HandlerThread) this.store;
                if (handlerThread != null) {
                    handlerThread.quit();
                    this.store = null;
                    this.algorithm = null;
                }
            }
        }
    }

    // 重置历史记录
    public void reset(Object state) {
        ArrayList history = (ArrayList) this.store;
        // Clears every entry; a null state leaves index at -1, so both move checks return false.
        history.clear();
        this.index = -1;
        if (state == null) return;
        history.add(((SuspendFunction1)this.macHolder).invoke(state));
        this.index = 0;
    }

    // 向后移动一个状态
    public Object goBack() {
        if (!this.canMoveBack()) {
            return null;
        }
        // For example, stepping back from index 2 reads entry 1.
        this.index--;
        return ((SuspendFunction1)this.macHolder).invoke(((ArrayList)this.store).get(this.index));
    }

    public synchronized Task send(IpcRequest request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
        }
        // If the current connection refuses the request, a new connection replaces it and takes
        // the request.
        if (!((IpcConnection)this.store).enqueue(request)) {
            this.store = new IpcConnection(this);
            ((IpcConnection)this.store).enqueue(request);
        }
        return request.taskSource.getTask();
    }

    // 校验密钥长度与 HMAC 算法，并记录最大标签长度
    public p4c(final String algorithm, final SecretKeySpec v) {
        try {
            // The ThreadLocal gives each thread its own Mac.
            this.macHolder = new HmacThreadLocal(this);
            // Construction fails when FipsCheck.isCompatible(2) is false.
            if (!FipsCheck.isCompatible(2)) {
                Assertions.fail("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                throw null;
            }
            this.algorithm = algorithm;
            this.store = v;
            // Keys shorter than 16 bytes are rejected.
            if (v.getEncoded().length < 16) {
                throw new InvalidAlgorithmParameterException("key size too small, need at least 16 bytes");
            }
            // index becomes the algorithm's full output length in bytes, which is the largest tag
            // that transform allows.
            switch (algorithm) {
                case "HMACSHA1": {
                    this.index = 20;
                    break;
                }
                case "HMACSHA224": {
                    this.index = 28;
                    break;
                }
                case "HMACSHA256": {
                    this.index = 32;
                    break;
                }
                case "HMACSHA384": {
                    this.index = 48;
                    break;
                }
                case "HMACSHA512": {
                    this.index = 64;
                    break;
                }
                default: {
                    throw new NoSuchAlgorithmException("unknown Hmac algorithm: " + algorithm);
                }
            }
            ((ThreadLocal)this.macHolder).get();
        } catch (Throwable thrown) {
            // Checked exceptions propagate unchanged without being declared.
            throw rethrow(thrown);
        }
    }

    @Override
    public byte[] transform(final byte[] input, final int length) throws InvalidAlgorithmParameterException {
        // Tags longer than the Mac output are refused; HMACSHA256, for example, allows up to 32.
        if (length > this.index) {
            throw new InvalidAlgorithmParameterException("tag size too big");
        }
        final Mac mac = (Mac)((ThreadLocal)this.macHolder).get();
        mac.update(input);
        // The Mac output is truncated to length bytes.
        return Arrays.copyOf(((Mac)((ThreadLocal)this.macHolder).get()).doFinal(), length);
    }

    public p4c(int index, String name, ArrayList items, ArrayList extras) {
        this.index = index;
        this.store = name;
        this.macHolder = items;
        this.algorithm = extras;
    }

    public p4c(SuspendFunction1 copier, BinaryFunction comparator) {
        // In the history role, the copier copies states in and out and the comparator detects
        // additions that change nothing; the history starts empty with index -1.
        this.macHolder = copier;
        this.algorithm = comparator;
        this.store = new ArrayList<>();
        this.index = -1;
    }

    public p4c(Segment first, Segment second, Segment third, int index) {
        this.macHolder = first;
        this.algorithm = second;
        this.store = third;
        this.index = index;
    }

    public p4c() {
        // macHolder gets a fresh object to lock on, and index starts at 0.
        this.macHolder = new Object();
        this.algorithm = null;
        this.store = null;
        this.index = 0;
    }

    public p4c(int index, Source source, Sink sink, Owner owner) {
        this.macHolder = owner;
        this.index = index;
        this.algorithm = source;
        this.store = sink;
    }

    // 绕过受检异常声明重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape as if it were unchecked.
        throw (T) thrown;
    }
}
