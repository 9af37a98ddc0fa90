/*
 * Hook for configuring the Retrofit builder, such as adding converter factories.
 */
package com.solvatra.framework.network;

import retrofit2.Retrofit;

public interface OtherRetrofitFactor {
	void retrofitFactor(Retrofit.Builder builder);
}
