/*
 * Bundles several unrelated helpers behind two untyped fields, first and second, whose contents
 * depend on which constructor built the instance. The helpers cover keyset-based hybrid decryption
 * and public-key export, a registry lookup of primitive constructors, and lazily created flags
 * cached in an atomic array. They also cover two ordered groups of script callbacks, a
 * SharedPreferences writer for keysets, AES-CMAC as a pseudo-random function, and a Task
 * continuation that retries through a fallback client. Each method casts the fields to the types
 * it needs, so it only works on an instance from the matching constructor; otherwise a
 * ClassCastException follows. The crypto path runs getInstance, which builds a keyset manager once
 * per keyset name, then decrypt or getPublicKey, which both lock on that manager.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class FirebearCryptoHelper implements Continuation, PseudoRandomFunction {

  private static final String TAG = "FirebearCryptoHelper";

  /**
   * Single cached helper used by getInstance; it is replaced, not updated, when a different keyset
   * name is requested.
   */
  public static FirebearCryptoHelper instance;

  /**
   * Holds a different object per constructor, for example the keyset name, a registry, a flag
   * array, a callback map, a preferences editor, a Messenger or an AES key. Each method casts it
   * to the type it expects.
   */
  public final Object first;
  public final Object second;

  /**
   * @param context context needed to create the keyset manager
   * @param keysetName the hash for the keyset.
   */
  public FirebearCryptoHelper(Context context, String keysetName) {
    this.first = keysetName;

    ManagedKeyset manager;
    try {
      // Registration and build run inside the try, so a GeneralSecurityException or IOException
      // leaves the manager null instead of failing the constructor. The IllegalArgumentException
      // for a null context is not caught and propagates.
      CryptoRegistration.register();
      KeysetManagerBuilder builder = new KeysetManagerBuilder((byte) 8);
      // Both the preferences file name and the master key URI embed the keyset name, so each name
      // gets its own stored keyset and master key.
      String prefFileName = "com.google.firebase.auth.api.crypto.".concat(keysetName);
      if (context == null) {
        throw new IllegalArgumentException("need an Android context");
      }
      builder.context = context;
      builder.keysetName = "GenericIdpKeyset";
      builder.prefFileName = prefFileName;
      builder.keyTemplate = CryptoTemplates.keyTemplate;
      String masterKeyUri = "android-keystore://firebear_master_key_id.".concat(keysetName);
      if (!masterKeyUri.startsWith("android-keystore://")) {
        throw new IllegalArgumentException("key URI must start with android-keystore://");
      }
      builder.masterKeyUri = masterKeyUri;
      manager = builder.build();
    } catch (GeneralSecurityException | IOException e) {
      Log.e(TAG, "Exception encountered during crypto setup:\n".concat(String.valueOf(e.getMessage())));
      // decrypt and getPublicKey check for a null manager, log, and return null.
      manager = null;
    }

    second = manager;
  }

  /** Returns the crypto helper for the given keyset name, creating a new one when the name changes. */
  public static FirebearCryptoHelper getInstance(Context context, String keysetName) {
    FirebearCryptoHelper current = FirebearCryptoHelper.instance;
    // The cached instance's first field holds the keyset name here, so this comparison decides
    // whether a new helper, and with it a new keyset manager, must be built.
    if (current == null || !((String) current.first).equals(keysetName)) {
      FirebearCryptoHelper.instance = new FirebearCryptoHelper(context, keysetName);
    }

    return FirebearCryptoHelper.instance;
  }

  public Object constructPrimitive(KeyHolder keyHolder) throws GeneralSecurityException {
    PrimitiveRegistry registry = (PrimitiveRegistry) this.first;
    Class primitiveClass = ((PrimitiveClassHolder) second).primitiveClass;
    CryptoKey key = keyHolder.key;
    Class keyClass = key.getClass();
    PrimitiveConstructorIndex index = new PrimitiveConstructorIndex(keyClass, primitiveClass);
    // The lookup key pairs the key's runtime class with the wanted primitive class. A key class
    // registered only for some other primitive therefore still ends in the exception below.
    PrimitiveConstructorEntry entry = (PrimitiveConstructorEntry) ((Map) registry.constructors).get(index);
    if (entry == null) {
      Class missingKeyClass = key.getClass();
      throw new GeneralSecurityException(DistanceUtils.format("No PrimitiveConstructor registered for key class ", missingKeyClass.getName(),
          " and primitive ", primitiveClass.getName()));
    }
    return entry.constructor.create(key);
  }

  public Flag getBooleanFlag(int index, String name, boolean defaultValue) {
    AtomicReferenceArray flags = (AtomicReferenceArray) this.first;
    Flag cached = (Flag) flags.get(index);
    if (cached == null) {
      // The flag is built before the slot is claimed, so under contention more than one may be
      // created, though only one is kept.
      BooleanFlag created = ((ValueHolder) second).createBooleanFlag(name, defaultValue);
      // Another thread may store its flag first; that one is returned then.
      do {
        if (flags.compareAndSet(index, null, created)) {
          return created;
        }
      } while (flags.get(index) == null);
      return (Flag) flags.get(index);
    }
    return cached;
  }

  /** Returns decrypted data obtained from the keyset handle, or null if an error is thrown. */
  public String decrypt(String encryptedString) {
    String plaintextString = null;
    ManagedKeyset localManger = (ManagedKeyset) this.second;
    if (localManger != null) {
      try {
        // Locking on the manager serialises keyset access with getPublicKey calls on the same
        // manager.
        synchronized (localManger) {
          KeyHandle handle = localManger.getKeysetHandle();
          // The serializer registry passed in depends on PlatformFeatures.isSupported(); both
          // paths request a HybridDecryptor for the keyset.
          HybridDecryptor primitive =
              (HybridDecryptor) handle.getPrimitive(
                  PlatformFeatures.isSupported()
                      ? KeySerializationRegistries.parameterSerializerRegistry
                      : KeySerializationRegistries.serializerRegistry,
                  HybridDecryptor.class);
          // Input must be URL-safe Base64. Malformed text raises IllegalArgumentException from the
          // decoder, which the catch below does not handle. Null context info is passed to the
          // decryptor.
          byte[] plaintext =
              primitive.decrypt(Base64.decode(encryptedString, Base64.URL_SAFE), null);
          plaintextString = new String(plaintext, StandardCharsets.UTF_8);
        }
      } catch (GeneralSecurityException e) {
        Log.e(
            TAG, "Exception encountered while decrypting bytes:\n".concat(String.valueOf(e.getMessage())));
      }
    } else {
      Log.e(TAG, "KeysetManager failed to initialize - unable to decrypt payload");
    }
    // Callers get null both when the manager is missing and when decryption fails, with only the
    // log telling the two apart.
    return plaintextString;
  }

  /**
   * Same caching scheme as getBooleanFlag, but the parameter order differs: the default value
   * comes first and the index last. The flag is built directly from the store held by the
   * ValueHolder.
   */
  public Flag getLongFlag(long defaultValue, String name, int index) {
    AtomicReferenceArray flags = (AtomicReferenceArray) this.first;
    Flag cached = (Flag) flags.get(index);
    if (cached == null) {
      FlagStore store = (FlagStore) ((ValueHolder) second).value;
      LongFlag created = new LongFlag(name, store, defaultValue);
      do {
        if (flags.compareAndSet(index, null, created)) {
          return created;
        }
      } while (flags.get(index) == null);
      return (Flag) flags.get(index);
    }
    return cached;
  }

  /**
   * Runs every registered callback with the event; the first group restores the event state
   * unless a callback returns a numeric result other than 2.
   */
  public void runCallbacks(ScriptContext context, EventState event) {
    EventWrapper wrapper = new EventWrapper(event);
    TreeMap firstCallbacks = (TreeMap) this.first;
    for (Integer key : (Set<Integer>) firstCallbacks.keySet()) {
      // A fresh snapshot is taken before each callback, so a revert undoes only that callback's
      // changes.
      StateSnapshot snapshot = ((StateSnapshot) event.state).clone();
      ScriptValue result = ((ScriptCallback) firstCallbacks.get(key)).invoke(context, Collections.singletonList(wrapper));
      int code;
      if (result instanceof NumberValue) {
        // Results that are not numbers count as -1 and restore the snapshot, just like a numeric 2
        // or a number converting to -1. For example, a return of 0 keeps the callback's changes,
        // while a return of 2 rolls them back.
        code = Conversions.toInt(((NumberValue) result).value);
      } else {
        code = -1;
      }
      if (code != 2 && code != -1) {
        continue;
      }
      event.state = snapshot;
    }
    // The second group runs only after the whole first group, in ascending key order, and its
    // changes are never rolled back.
    TreeMap secondCallbacks = (TreeMap) this.second;
    for (Integer key : (Set<Integer>) secondCallbacks.keySet()) {
      ScriptValue result = ((ScriptCallback) secondCallbacks.get(key)).invoke(context, Collections.singletonList(wrapper));
      if (result instanceof NumberValue) {
        Conversions.toInt(((NumberValue) result).value);
      }
    }
  }

  /**
   * Returns the public keyset, Base64 URL-safe encoded, or null if an error is thrown.
   */
  public String getPublicKey() {
    ManagedKeyset localManger = (ManagedKeyset) this.second;
    if (localManger == null) {
      Log.e(TAG, "KeysetManager failed to initialize - unable to get Public key");
      return null;
    }
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    // The ValueHolder wraps the byte stream as the write target; only the public half of the
    // keyset is written.
    ValueHolder writer = new ValueHolder(os);
    try {
      synchronized (localManger) {
        KeysetCodec.writeTo(localManger.getKeysetHandle().getPublicKeyHandle(), writer);
      }
    } catch (GeneralSecurityException | IOException e) {
      Log.e(
          TAG, "Exception encountered when attempting to get Public Key:\n".concat(String.valueOf(e.getMessage())));
      return null;
    }
    return Base64.encodeToString(os.toByteArray(), Base64.URL_SAFE);
  }

  public void write(KeysetProto keyset) {
    // Stored as hex text under the key name kept in second. commit writes synchronously and
    // returns false on failure, which is only logged.
    String encoded = KeysetCodec.encodeHex(keyset.toByteArray());
    if (((SharedPreferences.Editor) first).putString((String) second, encoded).commit()) {
      return;
    }
    ConsumerSlot.logWarning("Failed to write to SharedPreferences");
  }

  public Flag getStringFlag(int index, String name, String defaultValue) {
    AtomicReferenceArray flags = (AtomicReferenceArray) this.first;
    Flag cached = (Flag) flags.get(index);
    if (cached == null) {
      FlagStore store = (FlagStore) ((ValueHolder) second).value;
      StringFlag created = new StringFlag(name, store, defaultValue);
      do {
        if (flags.compareAndSet(index, null, created)) {
          return created;
        }
      } while (flags.get(index) == null);
      return (Flag) flags.get(index);
    }
    return cached;
  }

  @Override
  public byte[] compute(byte[] input, int outputLength) throws InvalidAlgorithmParameterException,
      InvalidKeyException, NoSuchAlgorithmException {
    // AES-CMAC produces a 16-byte tag, so at most 16 bytes can be returned. A negative length
    // passes this check and makes Arrays.copyOf throw NegativeArraySizeException.
    if (outputLength > 16) {
      throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
    }
    Provider provider = (Provider) this.second;
    SecretKeySpec key = (SecretKeySpec) this.first;
    // A new Mac is obtained and keyed on every call, from the stored provider and key.
    Mac mac = Mac.getInstance("AESCMAC", provider);
    mac.init(key);
    byte[] tag = mac.doFinal(input);
    if (outputLength == tag.length) {
      return tag;
    }
    // Shorter outputs keep the tag's leading bytes; for example, outputLength 8 returns bytes 0
    // through 7.
    return Arrays.copyOf(tag, outputLength);
  }

  /** Retries through the fallback when the failure means the API is unsupported or unavailable. */
  @Override
  public Object then(Task task) {
    Exception exception = task.getException();
    if (exception != null) {
      int index = 0;
      FallbackRequest request;
      FallbackClient client;
      while (true) {
        // The search resumes at the current index, so an ApiException is tested twice, against two
        // different status checks. An UnsupportedApiCallException stops at 0 and calls the
        // fallback. An ApiException stops at 1 and calls the fallback for status 29514; otherwise
        // index becomes 2 and the next pass stops there, where status 17 with connection error 26
        // calls the fallback. Every other case, including no match (index 3), returns the original
        // task.
        Object[] handled = {UnsupportedApiCallException.class, ApiException.class, ApiException.class};
        for (; index < 3; index++) {
          Object candidate = handled[index];
          if (candidate instanceof Class ? ((Class) candidate).isInstance(exception) : candidate.equals(exception)) {
            break;
          }
        }
        request = (FallbackRequest) this.second;
        client = (FallbackClient) this.first;
        if (index == 0) {
          break;
        }
        if (index != 1) {
          if (index != 2) {
            return task;
          }
          ApiException apiException = (ApiException) exception;
          // Setting index 3 makes the next pass skip the search and return the task.
          if (apiException.getStatusCode() != 17) {
            index = 3;
            continue;
          }
          ConnectionStatus connectionResult = apiException.getStatus().getConnectionResult();
          if (connectionResult != null && connectionResult.errorCode == 26) {
            return client.call(request.build());
          }
          return task;
        }
        if (((ApiException) exception).getStatusCode() == 29514) {
          return client.call(request.build());
        }
        index = 2;
      }
      return client.call(request.build());
    }
    return task;
  }

  public FirebearCryptoHelper() {
    // Two empty Integer-keyed ordered maps, read as the callback groups by runCallbacks.
    first = new TreeMap<>();
    second = new TreeMap<>();
  }

  public FirebearCryptoHelper(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  public FirebearCryptoHelper(Context context, String keysetName, String prefFileName) {
    // keysetName becomes the preferences key used by write.
    if (keysetName == null) {
      ArgumentErrors.raise("keysetName cannot be null");
      throw null;
    }
    this.second = keysetName;
    Context applicationContext = context.getApplicationContext();
    if (prefFileName == null) {
      // With no file name the app's default preferences are used. Otherwise the named file is
      // opened with mode 0, Context.MODE_PRIVATE.
      first = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
      return;
    }
    first = applicationContext.getSharedPreferences(prefFileName, 0).edit();
  }

  public FirebearCryptoHelper(IBinder binder) throws RemoteException {
    String interfaceDescriptor = binder.getInterfaceDescriptor();
    // Exactly one field is set: first for a platform Messenger, second for the compat messenger.
    // Any other descriptor is logged and rejected with a RemoteException.
    if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
      first = new Messenger(binder);
      second = null;
      return;
    }
    if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
      Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
      throw new RemoteException();
    }
    second = new CompatMessenger(binder);
    first = null;
  }

  public FirebearCryptoHelper(ValueHolder holder, int size) {
    this.second = holder;
    // One slot per flag index. The three flag getters need an index from 0 to size-1; otherwise
    // the array throws IndexOutOfBoundsException.
    first = new AtomicReferenceArray<>(size);
  }

  public FirebearCryptoHelper(byte[] keyBytes, Provider provider) {
    // The key is built only after FipsSupport.isCompatible(1) passes; the key and provider are
    // later used by compute.
    if (!FipsSupport.isCompatible(1)) {
      SecurityErrors.raise("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
      throw null;
    }
    first = new SecretKeySpec(keyBytes, "AES");
    this.second = provider;
  }
}
