/*
 * Generic callback that receives one result value of type ResultT.
 */
package unnamed;

public interface ResultCallback2<ResultT> {

	void onResult(ResultT result);
}
