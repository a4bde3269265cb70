/*
 * Reports whether the device has no connected network by scanning every network the connectivity
 * service lists, so callers get true when nothing is connected or the service can't be reached.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.bravevia.freevpn.unlimitedvpn.MainApplication

object ConnectionChecker
{
    fun isOffline(): Boolean
    {
        // A missing app instance or failed lookup is caught and yields null, so the method falls
        // through to reporting offline.
        val cm: ConnectivityManager? = try
        {
            MainApplication.getInstance()!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        } catch (e: Exception)
        {
            e.printStackTrace()
            null
        }

        val infoAvailable = cm?.getAllNetworkInfo()

        if (infoAvailable != null)
        {
            for (networkInfo in infoAvailable)
            {
                // Any connected network of any type counts as online, unlike BannerAdManager's
                // Wi-Fi/mobile check.
                if (networkInfo.state == NetworkInfo.State.CONNECTED)
                {
                    return false
                }
            }
        }
        // Reached with no service, no network list, or no connected entry.
        return true
    }
}
