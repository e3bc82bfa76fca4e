/*
 * Wraps a collection of Profiles as a "profiless" element of "profiles" items, each given the
 * shared uri extended by its own id. Items and entities are rebuilt from one another: getProfiles
 * makes one converter per entity, and getEntities gathers each item's entity.
 */
package converter;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import profile.Profiles;

@XmlRootElement(name = "profiless")
public class ProfilessConverter { 

    private Collection<Profiles> entities;
    private Collection<ProfilesConverter> items;
    private URI uri;
    /**
    * Expand abstraction level.
    */
    private int expandLevel;

    public ProfilessConverter() {}

    public ProfilessConverter(Collection<Profiles> entities, URI uri, int expandLevel) {
        this.entities = entities;
        this.uri = uri;
        this.expandLevel = expandLevel;
        // Builds the items at construction, so they already match the given entities.
        this.getProfiles();
    }

    /**
     * Each call with entities set clears and rebuilds items, dropping any set through setProfiles;
     * without entities the current items are returned, an empty list if there were none.
     */
    @XmlElement
    public Collection<ProfilesConverter> getProfiles() {        if (items == null) {            items = new ArrayList<ProfilesConverter>();        }        if (entities != null) {            items.clear();          for (Profiles entity : entities) {              items.add(new ProfilesConverter(entity, uri, expandLevel, true));          }        }        return items;    }

    public void setProfiles(Collection<ProfilesConverter> items) {
        this.items = items;
    }

    @XmlAttribute
    public URI getUri() {
        return uri;
    }

    /**
     * Replaces entities with a new list on every call, holding one entity per item, or empty when
     * items is null.
     */
    @XmlTransient    public Collection<Profiles> getEntities() {        this.entities = new ArrayList<Profiles>();        if (items != null) {            for (ProfilesConverter item : items) {                this.entities.add(item.getEntity());                            }        }        return entities;    }


}
