/*
 * Wraps one of thirteen deferred operations as a Callable so it can be handed to an executor. An
 * integer kind picks the operation, and two untyped arguments carry its receiver and input. call
 * casts first and second to the types that kind expects. It then decodes bitmaps, exchanges
 * attestation payloads for App Check tokens, reads Firestore's local store, starts the messaging
 * service, writes Remote Config data, or renames the running thread around another callable. Every
 * kind outside 0 to 11 takes the default branch, which requests a Play Integrity challenge.
 * Arguments that don't match the kind fail with a ClassCastException only when call runs.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.media3.datasource.BitmapUtil;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ThreadNameSupplier;

import challenge.ChallengeRequest;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Strings;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.FirebaseException;
import com.google.firebase.appcheck.debug.internal.DebugAppCheckProvider;
import com.google.firebase.appcheck.debug.internal.ExchangeDebugTokenRequest;
import com.google.firebase.appcheck.internal.NetworkClient;
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider;
import com.google.firebase.appcheck.safetynet.internal.ExchangeSafetyNetTokenRequest;
import com.google.firebase.appcheck.safetynet.internal.SafetyNetAppCheckProvider;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryOrPipeline;
import com.google.firebase.firestore.core.View;
import com.google.firebase.firestore.core.ViewChange;
import com.google.firebase.firestore.local.QueryResult;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.messaging.ServiceStarter;
import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import exchange.PlayIntegrityTokenRequest;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import response.ChallengeResponse;

/**
 * Concrete Callable implementation.
 */
public final class CallableTask implements Callable {
    /**
     * Chooses the branch in call. Values 0 to 11 have their own case, and any other value,
     * including negatives, runs the challenge request.
     */
    public final int kind;
    /**
     * Receiver or context for the chosen operation, such as a loader, provider, client or Context.
     * Its runtime type must match what that kind casts it to.
     */
    public final Object first;
    /**
     * Input for the operation, such as bytes, a URI, a request, a key or settings. It is cast per
     * kind in the same way as first.
     */
    public final Object second;

    public CallableTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0:
                DataSourceBitmapLoader dataSourceBitmapLoader = (DataSourceBitmapLoader) first;
                byte[] data = (byte[]) second;
                BitmapFactory.Options options = dataSourceBitmapLoader.options;
                int maximumDimension = dataSourceBitmapLoader.maximumOutputDimension;
                // Decodes bytes already in memory, applying the loader's decode options and its
                // maximum output dimension.
                return BitmapUtil.decode(data, data.length, options, maximumDimension);
            case 1:
                DataSourceBitmapLoader dataSourceBitmapLoader1 = (DataSourceBitmapLoader) first;
                Uri uri = (Uri) second;
                // Each call builds its own data source, which is opened, read to the end and
                // closed within this branch.
                DataSource dataSource = dataSourceBitmapLoader1.dataSourceFactory.createDataSource();
                BitmapFactory.Options decodeOptions = dataSourceBitmapLoader1.options;
                int maximumOutputDimension = dataSourceBitmapLoader1.maximumOutputDimension;
                try {
                    DataSpec dataSpec = new DataSpec(uri);
                    dataSource.open(dataSpec);
                    byte[] bytes = DataSourceUtil.readToEnd(dataSource);
                    return BitmapUtil.decode(bytes, bytes.length, decodeOptions, maximumOutputDimension);
                } finally {
                    // Closing in finally releases the source even when open, read or decode
                    // throws.
                    dataSource.close();
                }
            case 2:
                SafetyNetAppCheckProvider safetyNetAppCheckProvider = (SafetyNetAppCheckProvider) first;
                ExchangeSafetyNetTokenRequest request = (ExchangeSafetyNetTokenRequest) second;
                // Sends the request's JSON as UTF-8 bytes. The network client receives 1 here, 2
                // in the debug branch and 3 in the Play Integrity branch, together with the
                // provider's retry manager.
                return safetyNetAppCheckProvider.networkClient.exchangeAttestationForAppCheckToken(request.toJsonString().getBytes("UTF-8"), 1, safetyNetAppCheckProvider.retryManager);
            case 3:
                ThreadNameSupplier supplier = (ThreadNameSupplier) first;
                Callable callable = (Callable) second;
                Thread currentThread = Thread.currentThread();
                String name = currentThread.getName();
                // trySetName reports whether the rename took effect. The old name is restored only
                // in that case.
                boolean setName = Callables.trySetName((String) supplier.get(), currentThread);
                try {
                    return callable.call();
                } finally {
                    if (setName) {
                        // Runs in finally so the original thread name returns even if the wrapped
                        // callable throws.
                        Callables.trySetName(name, currentThread);
                    }
                }
            case 4:
                FirestoreClient firestoreClient = (FirestoreClient) first;
                DocumentKey documentKey = (DocumentKey) second;
                // A direct read from the local store, so no network round trip happens here.
                return firestoreClient.localStore.readDocument(documentKey);
            case 5:
                FirestoreClient firestoreClient1 = (FirestoreClient) first;
                QueryOrPipeline queryOrPipeline = (QueryOrPipeline) second;
                QueryResult queryResult = firestoreClient1.localStore.executeQuery(queryOrPipeline, true);
                // Builds a new view seeded with the query's remote keys, then computes and applies
                // changes from the local results to produce one snapshot.
                View view = new View(queryOrPipeline, queryResult.getRemoteKeys());
                ViewChange viewSnapshotChange = view.applyChanges(view.computeDocChanges(queryResult.getDocuments()));
                return viewSnapshotChange.getSnapshot();
            case 6:
                Context context = (Context) first;
                Intent intent = (Intent) second;
                return ServiceStarter.getInstance().startMessagingService(context, intent);
            case 7:
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) first;
                CustomSignals customSignals = (CustomSignals) second;
                // Both settings branches return null because their only effect is the write to
                // shared preferences.
                firebaseRemoteConfig.sharedPrefsClient.setCustomSignals(customSignals.customSignals);
                return null;
            case 8:
                FirebaseRemoteConfig firebaseRemoteConfig1 = (FirebaseRemoteConfig) first;
                FirebaseRemoteConfigSettings settings = (FirebaseRemoteConfigSettings) second;
                firebaseRemoteConfig1.sharedPrefsClient.setConfigSettings(settings);
                return null;
            case 9:
                DebugAppCheckProvider debugAppCheckProvider = (DebugAppCheckProvider) first;
                ExchangeDebugTokenRequest request2 = (ExchangeDebugTokenRequest) second;
                return debugAppCheckProvider.networkClient.exchangeAttestationForAppCheckToken(request2.toJsonString().getBytes("UTF-8"), 2, debugAppCheckProvider.retryManager);
            case 10:
                ConfigCacheClient configCacheClient = (ConfigCacheClient) first;
                ConfigContainer newValue = (ConfigContainer) second;
                // Returns whatever the storage client's write returns for the new container.
                return configCacheClient.storageClient.write(newValue);
            case 11:
                PlayIntegrityAppCheckProvider playIntegrityAppCheckProvider = (PlayIntegrityAppCheckProvider) first;
                PlayIntegrityTokenRequest integrityToken = (PlayIntegrityTokenRequest) second;
                NetworkClient networkClient = playIntegrityAppCheckProvider.networkClient;
                JSONObject jsonObject = new JSONObject();
                // The token is sent as a JSON object with a single playIntegrityToken field.
                jsonObject.put("playIntegrityToken", integrityToken.token);
                return networkClient.exchangeAttestationForAppCheckToken(jsonObject.toString().getBytes("UTF-8"), 3, playIntegrityAppCheckProvider.retryManager);
            default:
                PlayIntegrityAppCheckProvider playIntegrityAppCheckProvider2 = (PlayIntegrityAppCheckProvider) first;
                ChallengeRequest request3 = (ChallengeRequest) second;
                NetworkClient networkClient2 = playIntegrityAppCheckProvider2.networkClient;
                JSONObject jsonObject2 = new JSONObject();
                // Requests a challenge by posting an empty JSON object.
                String response = networkClient2.generatePlayIntegrityChallenge(jsonObject2.toString().getBytes("UTF-8"), playIntegrityAppCheckProvider2.retryManager);
                JSONObject jsonObject3 = new JSONObject(response);
                // optString returns an empty string for a missing key, and emptyToNull turns that
                // into null, so one null check covers both absent and empty fields.
                String challenge = Strings.emptyToNull(jsonObject3.optString("challenge"));
                String ttl = Strings.emptyToNull(jsonObject3.optString("ttl"));
                // Both challenge and ttl must be present, although only challenge is stored.
                // Otherwise the reply is rejected below.
                if (challenge != null && ttl != null) {
                    ChallengeResponse token = new ChallengeResponse();
                    Preconditions.checkNotNull(challenge);
                    Preconditions.checkNotNull(ttl);
                    token.challenge = challenge;
                    return token;
                }
                throw new FirebaseException("Unexpected server response.");
        }
    }
}
