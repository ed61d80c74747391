/*
 * Holds a name, path, URL, MIME type and package name. The values are filled through a Builder
 * whose setters chain, and build() copies them into a new instance.
 */
package unnamed;

public class ConfigData {

    public String name, path = "", url, mimeType, packageName;


    public ConfigData(Builder builder) {

        name = builder.name;
        // The constructor replaces the field's initial value, so path becomes null when setPath
        // was never called.
        path = builder.path;
        mimeType = builder.mimeType;
        url = builder.url;
        packageName = builder.packageName;
    }

    public static class Builder{

        private String name, path, url, mimeType, packageName;

        public Builder setName(String name){
            this.name = name;
            return this;
        }

        public Builder setPath(String path){
            this.path = path;
            return this;
        }

        public Builder setUrl(String url){
            this.url = url;
            return this;
        }

        public Builder setPackageName(String packageName){
            this.packageName = packageName;
            return this;
        }

        /**
         * Each call makes a new ConfigData. Setter calls made afterwards do not change objects
         * that were already built.
         */
        public ConfigData build(){
            return new ConfigData(this);
        }
    }


}
