package welratec.trakzee.models

/** A fuel trip of a vehicle, as the fuel trip report lists it. */
class FuelTripListItem {
    /** A fuel trip's figures: the same as a trip's. */
    class TripData : TripListItem.TripData()
}
