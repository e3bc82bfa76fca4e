/*
 * Wraps a Profiles entity as an XML or JSON "profiles" element whose fields appear only when the
 * expand level is positive, plus a uri attribute. The no-argument constructor and the setters let
 * a request body be read into a fresh entity. The other constructors wrap an existing entity for
 * output. getEntity can swap in an entity looked up from the uri when the wrapped one has no id.
 */
package converter;

import java.net.URI;

import javax.persistence.EntityManager;
import javax.ws.rs.core.UriBuilder;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import profile.Profiles;

@XmlRootElement(name = "profiles")
public class ProfilesConverter { 

    private Profiles entity;
    private URI uri;
    /**
     * Zero or below hides every element, leaving only the uri attribute; the no-argument
     * constructor leaves it at 0.
     */
    private int expandLevel;

    public ProfilesConverter() {
        entity = new Profiles();
    }

    public ProfilesConverter(Profiles entity, URI parent, int expandLevel, boolean uriExtendable) {
        this.entity = entity;
        this.uri = uriExtendable ? UriBuilder.fromUri(parent).path((entity.getProfileId() + "/")).build() : parent;
        this.expandLevel = expandLevel;
    }

    public ProfilesConverter(Profiles entity, URI uri, int expandLevel) {
        this(entity, uri, expandLevel, false);
    }

    @XmlElement
    public Integer getProfileId() {
         // Returns null at expand level 0 or below so the element is left out of the output; every
         // field getter below follows the same rule.
         return  this.expandLevel > 0 ? entity.getProfileId() : null;
    }

    public void setProfileId(Integer value) {
        entity.setProfileId(value);
    }

    @XmlElement
    public String getUsername() {
         return  this.expandLevel > 0 ? entity.getUsername() : null;
    }

    public void setUsername(String value) {
        entity.setUsername(value);
    }

    @XmlElement
    public String getCategory() {
         return  this.expandLevel > 0 ? entity.getCategory() : null;
    }

    public void setCategory(String value) {
        entity.setCategory(value);
    }

    @XmlElement
    public String getType() {
         return  this.expandLevel > 0 ? entity.getType() : null;
    }

    public void setType(String value) {
        entity.setType(value);
    }

    @XmlElement
    public Integer getMinPrice() {
         return  this.expandLevel > 0 ? Integer.valueOf(entity.getMinPrice()) : null;
    }

    public void setMinPrice(Integer value) {
        entity.setMinPrice(value);
    }

    @XmlElement
    public Integer getMaxPrice() {
         return  this.expandLevel > 0 ? Integer.valueOf(entity.getMaxPrice()) : null;
    }

    public void setMaxPrice(Integer value) {
        entity.setMaxPrice(value);
    }


    @XmlAttribute
    public URI getUri() {
        return uri;
    }

    public void setUri(URI uri) {
        this.uri = uri;
    }

    /**
    * Returns Profiles entity.
    * @return Entity object of Profiles.
    */
    @XmlTransient    public Profiles getEntity() {
        // Only an entity without an id, such as one built from a request body, is looked up
        // through UriResolver by its uri; a null result keeps the current entity.
        if (entity.getProfileId() == null) {
            ProfilesConverter converter = 
            UriResolver.getInstance().resolve(ProfilesConverter.class, uri);
            if (converter != null) {
                this.entity = converter.getEntity();
            }
        }
        return entity;
    }

    /**
    * Resolves Profiles entity without persisting.
     * @param em  EntityManager used to access data. Preferable, it should be an injected object
     * @return resolved profiles entity
     */
    public Profiles resolveEntity(EntityManager em) {
        return this.entity;
    }
}
