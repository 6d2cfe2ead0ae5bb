/*
 * Request for one page of the dispatch pool, nesting a Driver and a Grablist_query object under
 * the shared request fields. Leaving either setter uncalled leaves that part null. Because both
 * inner classes are non-static, each instance keeps a reference to the request that created it.
 */
package com.melvibex.parms_modo_request;

import java.io.Serializable;

/**
 * 0: the dispatch pool's orders for one driver, a page at a time. The inner classes need an
 * enclosing request (params.new Driver()).
 */
public class Params_Grablist extends BaseRequest {

	public class Driver implements Serializable {
		private String driver_id;

		public void setDriver_id(String driver_id) {
			this.driver_id = driver_id;
		}
	}

	public class Grablist_query implements Serializable {
		private String start;
		private String limit;

		public void setLimit(String limit) {
			this.limit = limit;
		}

		public void setStart(String start) {
			this.start = start;
		}
	}

	private Driver driver;
	private Grablist_query query;

	public void setDriver(Driver driver) {
		this.driver = driver;
	}

	public void setQuery(Grablist_query query) {
		this.query = query;
	}
}
