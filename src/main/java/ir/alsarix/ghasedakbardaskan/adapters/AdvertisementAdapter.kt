/*
 * Shows each advertisement registration as a card holding a title, a description and a photo,
 * filled in onBindViewHolder from the list given at construction. The photo is loaded with Coil
 * from a drawable resource id that getImage finds by the entry's photo_url name in the activity's
 * package. Tapping a card looks up the navigation controller from the tapped view, and it moves on
 * only when the entry's title equals the fixed literal in the condition.
 */
package ir.alsarix.ghasedakbardaskan.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import coil.load

import ir.alsarix.ghasedakbardaskan.R
import ir.alsarix.ghasedakbardaskan.entities.AdvertisementRegistration

class AdvertisementAdapter(
    private val activity: Activity,
    private val advertisementRegistration:List<AdvertisementRegistration>
):RecyclerView.Adapter<AdvertisementAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.advertisement_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: AdvertisementAdapter.ViewHolder, position:Int) {

        val advertisementReg = advertisementRegistration[position]
        holder.title.text = advertisementReg.title
        holder.description.text = advertisementReg.description
        // photo_url is used as a drawable resource name, not as a web address; a name with no
        // matching drawable gives id 0 from getIdentifier.
        holder.image.load(getImage(advertisementReg.photo_url))
        holder.image.setOnClickListener {

        }

        holder.cardContainer.setOnClickListener { view ->
            val navController = Navigation.findNavController(view)
            if (advertisementReg.title == "محصولات" ){
                navController.navigate(R.id.action_advertisementRegistrationFragment_to_newAdvetisementFragment)
            }

        }

    }

    override fun getItemCount(): Int {
        return advertisementRegistration.size
    }


    public class ViewHolder(itemView:View): RecyclerView.ViewHolder(itemView){
        private lateinit var  navController: NavController
        val cardContainer = itemView.findViewById(R.id.card_container) as CardView
        val image = itemView.findViewById(R.id.photo) as ImageView
        val title = itemView.findViewById(R.id.title) as TextView
        val description = itemView.findViewById(R.id.description) as TextView
    }

    // Resolves a drawable resource id from its name
    fun getImage(imageName:String) : Int {
        // getIdentifier returns 0 when the package has no drawable with this name.
        return activity.resources.getIdentifier(imageName,"drawable",activity.packageName)
    }
}
