/*
 * Holds one profile row as a JPA entity: an integer key plus a username, a category, a type and a
 * price range, each read and written through plain getters and setters.
 */
package profile;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class Profiles {

    /**
     * The key is a boxed Integer, so it can be null until one is assigned.
     */
    @Id
    private Integer profileId;
    private String username;
    private String category;
    private String type;
    /**
     * The prices are primitive ints, so an unset price reads as 0 rather than null, and nothing
     * here checks that minPrice is at most maxPrice.
     */
    private int minPrice;
    private int maxPrice;

    public Integer getProfileId() {
        return profileId;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }
}
