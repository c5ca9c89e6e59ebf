// Stand-in for the network SDK's service manager: Retrofit services over one OkHttpClient that
// reports upload progress to the ProgressListener a call carries as its tag.
package com.one.networksdk;

import com.one.networksdk.progress.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceManager {
    private static final ApiServiceManager INSTANCE = new ApiServiceManager();

    // Every service call names its full URL with @Url; the base URL only satisfies Retrofit.
    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                ProgressListener listener = request.tag(ProgressListener.class);
                if (listener == null || request.body() == null) {
                    return chain.proceed(request);
                }
                return chain.proceed(request.newBuilder()
                        .method(request.method(), new CountingBody(request.body(), listener)).build());
            }).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static ApiServiceManager getInstance() {
        return INSTANCE;
    }

    public <T> T obtainService(Class<T> service) {
        return retrofit.create(service);
    }

    private static class CountingBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressListener listener;

        CountingBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    listener.onProgress(written, total);
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
